package com.jetbrains.certification.core.crypto.rsa.signature.params;

import java.math.BigInteger;

/**
 * An RSA key of a certificate, its modulus and exponent; it is handed on where the bundled signature code's key
 * is expected.
 */
public class KeyParameters extends com.jetbrains.security.signature.bundled.crypto.primitives.keys.KeyParameters {
  private final BigInteger modulus;
  private final BigInteger exponent;

  public KeyParameters(boolean privateKey, short keyHigh, BigInteger modulus, BigInteger exponent, char keyMiddle, int keyLow) {
    super(privateKey);
    this.modulus = modulus;
    this.exponent = exponent;
  }
}
