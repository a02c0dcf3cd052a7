package com.jetbrains.security.signature.bundled.crypto.encoding;

/**
 * A value of the bundled signature code that can be encoded; its members are reached by numeric id.
 */
public interface Encodable {
}
