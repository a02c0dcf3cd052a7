package com.intellij.ide.remoteproxy;

// The key of a value held by a ComponentHolder.
public class ActionContext<T> {
  // Obfuscator flag: null sends callers down their ordinary path.
  public static String current() {
    return null;
  }
}
