package com.intellij.ide.license;

/**
 * Obfuscator flag that the code branches on.
 */
final class FlowFlags {
  private FlowFlags() {
  }

  // null keeps callers on their ordinary path.
  static int[] get() {
    return null;
  }
}
