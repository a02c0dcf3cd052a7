package com.intellij.ide.remote;

// The client session a remote model belongs to.
public interface ClientSession {
  // Obfuscator flag: null sends callers down their ordinary path.
  static String current() {
    return null;
  }
}
