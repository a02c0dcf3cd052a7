package com.jetbrains.codeWithMe.reflect;

/**
 * Checked failure of the handshake and agreement code; it also carries the obfuscator's flag members.
 */
public class Constants extends Exception {
  public Constants(String message) {
    super(message);
  }

  // Obfuscator flag: null sends the callers down their ordinary path
  public static String flag() {
    return null;
  }

  // Obfuscator flag: null sends the callers down their ordinary path
  public static String marker() {
    return null;
  }
}
