package com.intellij.ide.license;

import com.intellij.licensing.core.AbstractLicense;

/**
 * The signed data of a licence, to verify against the public data.
 */
final class SignatureInput {
  private final AbstractLicense license;
  private final byte[] data;

  SignatureInput(short keyHigh, AbstractLicense license, byte[] data, char keyMiddle, int keyLow) {
    this.license = license;
    this.data = data;
  }
}
