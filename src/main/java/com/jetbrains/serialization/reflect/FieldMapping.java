package com.jetbrains.serialization.reflect;

import java.lang.reflect.Method;

/**
 * A bean property as the serializer maps it: its name, type, getter and setter.
 * Its members are reached by numeric id.
 */
public class FieldMapping {
  protected final String name;
  protected final Class type;
  protected final Method readMethod;
  protected final Method writeMethod;

  public FieldMapping(String name, Class type, Method readMethod, Method writeMethod) {
    this.name = name;
    this.type = type;
    this.readMethod = readMethod;
    this.writeMethod = writeMethod;
  }
}
