package com.jetbrains.codeWithMe.reflect;

import com.jetbrains.security.signature.bundled.crypto.encoding.ObjectId;
import com.jetbrains.security.signature.bundled.crypto.primitives.Digest;

/**
 * A signature algorithm: its digest and the identifier of the algorithm. Its members are reached by numeric id.
 */
public class CertSigner<D extends Digest> {
  private final D digest;
  private final ObjectId algorithm;

  public CertSigner(D digest, ObjectId algorithm) {
    this.digest = digest;
    this.algorithm = algorithm;
  }
}
