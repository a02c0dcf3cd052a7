package com.intellij.ide.license;

/**
 * The signed data of a trial licence, to verify against the public data.
 */
final class SignatureInput {
  private final TrialLicense license;
  private final byte[] data;

  SignatureInput(short keyHigh, TrialLicense license, byte[] data, char keyMiddle, int keyLow) {
    this.license = license;
    this.data = data;
  }
}
