// Stand-in for the host's store of end-user agreements.
package com.intellij.ide.gdpr;

public final class EndUserAgreement {
  /** No agreement is accepted in the stand-in. */
  public static Version getAcceptedVersion(String productCode) {
    return Version.UNKNOWN;
  }

  /** The stand-in shows no agreement, so the content is not kept. */
  public static void updateContent(String productCode, String content) {
  }
}
