package com.jetbrains.security.signature.bundled.crypto.primitives.digests;

import com.jetbrains.security.signature.bundled.crypto.primitives.Digest;

/**
 * One of the message digests of the bundled signature code; its members are reached by numeric id.
 */
public class FifthDigest implements Digest {
}
