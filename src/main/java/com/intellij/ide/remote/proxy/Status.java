package com.intellij.ide.remote.proxy;

// The state of a remote session proxy; its constants are reached through hidden references.
public enum Status {
  ;

  // Obfuscator flag: non-null sends callers down their ordinary path.
  private static final String[] STRINGS = new String[0];

  public static String[] strings() {
    return STRINGS;
  }
}
