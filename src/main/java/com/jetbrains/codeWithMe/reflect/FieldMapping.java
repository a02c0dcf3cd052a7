package com.jetbrains.codeWithMe.reflect;

import java.lang.reflect.Method;

/**
 * A bean property found by introspection, handed on where the serializer's mapping is expected.
 */
public class FieldMapping extends com.jetbrains.serialization.reflect.FieldMapping {
  public FieldMapping(String name, Class type, Method readMethod, Method writeMethod, long key) {
    super(name, type, readMethod, writeMethod);
  }

  public String get(long key) {
    return name;
  }

  public Method getReadMethod(long key) {
    return readMethod;
  }
}
