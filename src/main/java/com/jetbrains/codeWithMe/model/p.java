package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Look-up helper of the reflective call sites: packs the arguments of a call ({@code a}) and resolves a method
 * ({@code d}) or a field ({@code c}) by its numeric id.
 * The table that maps a member id to its member is not part of this tree: every look-up throws, naming the id.
 */
public final class p {
  private p() {
  }

  public static Method d(long id, long key) {
    throw notFound(id);
  }

  public static Field c(long id, long key) {
    throw notFound(id);
  }

  public static Object[] d() {
    return new Object[0];
  }

  public static Object[] a(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] a(Object arg0, Object arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
  }

  public static Object[] a(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
  }

  private static IllegalStateException notFound(long id) {
    return new IllegalStateException("No member with id " + id + " in the reflection table");
  }
}
