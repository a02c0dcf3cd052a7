package com.jetbrains.security.signature.bundled.crypto.primitives.padding;

import com.jetbrains.security.signature.bundled.crypto.primitives.engines.BlockEngine;

/**
 * A cipher that pads the blocks of its engine; its members are reached by numeric id.
 */
public class PaddedCipher {
  private final BlockEngine engine;

  public PaddedCipher(BlockEngine engine, long key) {
    this.engine = engine;
  }
}
