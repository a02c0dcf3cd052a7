package com.jetbrains.security.signature.bundled.crypto.encoding.structures;

import com.jetbrains.security.signature.bundled.crypto.encoding.Encodable;
import com.jetbrains.security.signature.bundled.crypto.encoding.ObjectId;

/**
 * An algorithm identifier with its parameters; its members are reached by numeric id.
 */
public class AlgorithmSpec implements Encodable {
  private final ObjectId algorithm;
  private final Encodable parameters;

  public AlgorithmSpec(long key, ObjectId algorithm, Encodable parameters) {
    this.algorithm = algorithm;
    this.parameters = parameters;
  }
}
