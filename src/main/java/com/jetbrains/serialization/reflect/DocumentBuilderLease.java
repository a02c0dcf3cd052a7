package com.jetbrains.serialization.reflect;

/**
 * A document builder leased from the serializer's holder until it is released.
 * Its members are reached by numeric id.
 */
public class DocumentBuilderLease {
}
