// Stand-in for the host's store of end-user agreements.
package com.intellij.ide.gdpr;

import java.util.HashMap;
import java.util.Map;

public final class EndUserAgreement {
  private static final Map<String, Version> acceptedVersions = new HashMap<>();
  private static final Map<String, String> contents = new HashMap<>();

  public static synchronized Version getAcceptedVersion(String productCode) {
    return acceptedVersions.getOrDefault(productCode, Version.UNKNOWN);
  }

  public static synchronized void updateContent(String productCode, String content) {
    contents.put(productCode, content);
  }
}
