package com.jetbrains.security.signature.bundled.crypto.primitives.engines;

/**
 * The block cipher engine of the bundled signature code; its members are reached by numeric id.
 */
public class BlockEngine {
}
