package com.intellij.ide.remoteproxy;

// The key of a property of a plug-in proxy; its instances are reached through hidden references.
public class PropertyKey {
  // Obfuscator flag: null sends callers down their ordinary path.
  public static String marker() {
    return null;
  }
}
