package com.intellij.ide.license;

/**
 * Makes the handlers of a licensing session; its members are reached by numeric id.
 */
class HandlerFactory {
  // Obfuscator flags that the code branches on: null keeps callers on their ordinary path.
  static int[] flags() {
    return null;
  }

  static int[] controlFlags() {
    return null;
  }
}
