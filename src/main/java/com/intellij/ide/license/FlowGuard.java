package com.intellij.ide.license;

/**
 * Obfuscator flag that the code branches on.
 */
final class FlowGuard {
  private FlowGuard() {
  }

  // null keeps callers on their ordinary path.
  static int[] state() {
    return null;
  }
}
