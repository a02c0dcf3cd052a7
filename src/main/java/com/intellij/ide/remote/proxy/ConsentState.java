package com.intellij.ide.remote.proxy;

// The state of a consent panel; its constants are reached through hidden references.
public enum ConsentState {
  ;

  // Obfuscator flag: non-null sends callers down their ordinary path.
  private static String[] marker = new String[0];

  public static String[] getMarker() {
    return marker;
  }

  public static void setMarker(String[] value) {
    marker = value;
  }
}
