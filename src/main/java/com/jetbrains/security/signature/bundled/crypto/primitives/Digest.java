package com.jetbrains.security.signature.bundled.crypto.primitives;

/**
 * A message digest of the bundled signature code; its members are reached by numeric id.
 */
public interface Digest {
}
