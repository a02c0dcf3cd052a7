package com.intellij.ide.remoteproxy;

// The mode of a model proxy; its instances are reached through hidden references.
public class ProxyMode {
  // Obfuscator flag: null sends callers down their ordinary path.
  public static String marker() {
    return null;
  }
}
