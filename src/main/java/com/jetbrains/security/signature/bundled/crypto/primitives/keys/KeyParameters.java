package com.jetbrains.security.signature.bundled.crypto.primitives.keys;

/**
 * The key handed to a cipher of the bundled signature code: public or private.
 * Its members are reached by numeric id.
 */
public class KeyParameters {
  private final boolean privateKey;

  public KeyParameters(boolean privateKey) {
    this.privateKey = privateKey;
  }
}
