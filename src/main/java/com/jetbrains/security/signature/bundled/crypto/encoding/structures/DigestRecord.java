package com.jetbrains.security.signature.bundled.crypto.encoding.structures;

import com.jetbrains.security.signature.bundled.crypto.encoding.Encodable;

/**
 * A digest with the algorithm that made it; its members are reached by numeric id.
 */
public class DigestRecord implements Encodable {
  private final AlgorithmSpec algorithm;
  private final byte[] digest;

  public DigestRecord(short keyHigh, char keyMiddle, AlgorithmSpec algorithm, int keyLow, byte[] digest) {
    this.algorithm = algorithm;
    this.digest = digest;
  }
}
