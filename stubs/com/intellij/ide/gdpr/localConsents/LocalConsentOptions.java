// Stand-in for the host's consents kept on this machine.
package com.intellij.ide.gdpr.localConsents;

public final class LocalConsentOptions {
  public static final LocalConsentOptions INSTANCE = new LocalConsentOptions();

  /** Nothing in the stand-in asks for this permission, so it is not kept. */
  public void setTraceDataCollectionNonComPermission(boolean permitted) {
  }
}
