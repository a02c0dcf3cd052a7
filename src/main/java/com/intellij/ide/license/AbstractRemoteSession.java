package com.intellij.ide.license;

/**
 * Base of the licensing sessions held with the remote side.
 */
public abstract class AbstractRemoteSession {
  // Obfuscator flags that the code branches on: null keeps callers on their ordinary path.
  static int[] indexTable() {
    return null;
  }

  static int[] getTokens() {
    return null;
  }
}
