package com.jetbrains.security.signature.bundled.crypto.encoding;

/**
 * An object identifier of the bundled signature code; its members are reached by numeric id.
 */
public class ObjectId implements Encodable {
}
