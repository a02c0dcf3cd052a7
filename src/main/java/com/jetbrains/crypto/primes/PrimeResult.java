package com.jetbrains.crypto.primes;

/**
 * The outcome of a probable prime search; its members are reached by numeric id.
 */
public class PrimeResult {
  // Obfuscator flag: false sends the callers down their ordinary path
  public static boolean isShortcutEnabled() {
    return false;
  }

  // Obfuscator flag: false sends the callers down their ordinary path
  public static boolean isValidationEnabled() {
    return false;
  }
}
