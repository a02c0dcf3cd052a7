package com.jetbrains.serialization.reflect;

/**
 * Decides which fields of an object the serializer writes.
 * Its members are reached by numeric id.
 */
public class LookupContext {
}
