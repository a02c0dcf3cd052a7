package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Look-up helper of the reflective call sites: packs the arguments of a call and resolves a method or a field
 * by its numeric id.
 * The table that maps a member id to its member is not part of this tree: every look-up throws, naming the id.
 */
public final class ReflectiveAccess {
  private ReflectiveAccess() {
  }

  public static Method findMethod(long id, long key) {
    throw notFound(id);
  }

  public static Field findField(long id, long key) {
    throw notFound(id);
  }

  public static Object[] noArguments() {
    return new Object[0];
  }

  public static Object[] indexArguments(int index) {
    return new Object[]{index};
  }

  public static Object[] keyArguments(long key) {
    return new Object[]{key};
  }

  public static Object[] splitKeyArguments(short high, char middle, int low) {
    return new Object[]{high, middle, low};
  }

  private static IllegalStateException notFound(long id) {
    return new IllegalStateException("No member with id " + id + " in the reflection table");
  }
}
