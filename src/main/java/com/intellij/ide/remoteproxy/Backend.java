package com.intellij.ide.remoteproxy;

// A backend value of the given type.
public class Backend<T> {
  // Obfuscator flag: null sends callers down their ordinary path.
  public static String flag() {
    return null;
  }

  // Obfuscator flag: null sends callers down their ordinary path.
  public static String flowMarker() {
    return null;
  }

  // Obfuscator flag: null sends callers down their ordinary path.
  public static String flowToken() {
    return null;
  }
}
