// Stand-in for the host's manager of the trace-data consent.
package com.intellij.ide.gdpr.trace;

public class TraceConsentManager {
  public static TraceConsentManager getInstance() {
    return null;
  }

  public boolean canCollectTraceConsent() {
    return false;
  }
}
