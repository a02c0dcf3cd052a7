/*
 * Static helpers that build Object[] argument arrays for reflective calls and look up Method or
 * Field objects by numeric id. All six look-up methods return through notFound, so the key never
 * changes the outcome. The packing helpers differ only in name and arity. Each returns a new array
 * that holds its arguments in parameter order, with primitives autoboxed.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Look-up helper of the reflective call sites: packs the arguments of a call and resolves a method or a field
 * by its numeric id.
 * The table that maps a member id to its member is not part of this tree: every look-up throws, naming the id.
 */
public final class CodeWithMeReflection {
  /**
   * The private constructor means the class is never instantiated; it has only static members.
   */
  private CodeWithMeReflection() {
  }

  /**
   * Throws for every id. For example, method(42, k) throws IllegalStateException with the message
   * "No member with id 42 in the reflection table".
   */
  public static Method method(long id, long key) {
    throw notFound(id);
  }

  /**
   * Behaves exactly like method: the key has no effect, and the thrown exception names the id.
   */
  public static Method findMethod(long id, long key) {
    throw notFound(id);
  }

  /**
   * Behaves exactly like method: the key has no effect, and the thrown exception names the id.
   */
  public static Method resolveMethod(long id, long key) {
    throw notFound(id);
  }

  /**
   * Throws just like method, with the same message format, even though the declared return type is
   * Field.
   */
  public static Field field(long id, long key) {
    throw notFound(id);
  }

  /**
   * Behaves exactly like field.
   */
  public static Field findField(long id, long key) {
    throw notFound(id);
  }

  /**
   * Behaves exactly like field.
   */
  public static Field resolveField(long id, long key) {
    throw notFound(id);
  }

  /**
   * Returns a new zero-length array on every call, so two calls never return the same instance.
   */
  public static Object[] noArgs() {
    return new Object[0];
  }

  /**
   * Same as noArgs: a new zero-length array.
   */
  public static Object[] noArguments() {
    return new Object[0];
  }

  /**
   * Same as noArgs: a new zero-length array.
   */
  public static Object[] emptyArgs() {
    return new Object[0];
  }

  /**
   * A null arg0 gives a one-element array holding null, not an empty array.
   */
  public static Object[] args(Object arg0) {
    return new Object[]{arg0};
  }

  /**
   * Keeps parameter order: args(a, b) yields {a, b}.
   */
  public static Object[] args(Object arg0, Object arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
  }

  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
  }

  /**
   * The widest args overload, producing eleven elements.
   */
  public static Object[] args(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10};
  }

  /**
   * Each arguments overload builds the same array as the args overload of equal arity.
   */
  public static Object[] arguments(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] arguments(Object arg0, Object arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] arguments(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Each pack overload builds the same array as the args overload of equal arity.
   */
  public static Object[] pack(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] pack(Object arg0, Object arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Each packArgs overload builds the same array as the args overload of equal arity.
   */
  public static Object[] packArgs(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(Object arg0, Object arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Nine elements in parameter order, the same result as packArguments.
   */
  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
  }

  /**
   * Each buildArgs overload builds the same array as the args overload of equal arity.
   */
  public static Object[] buildArgs(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] buildArgs(Object arg0, Object arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] buildArgs(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] buildArgs(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] buildArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] buildArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
  }

  /**
   * The int is boxed, so the reflective call receives an Integer. For example, intArguments(7)
   * gives {Integer 7}.
   */
  public static Object[] intArguments(int value) {
    return new Object[]{value};
  }

  /**
   * The long is boxed to Long. argumentsFor produces the same one-element array.
   */
  public static Object[] longArguments(long value) {
    return new Object[]{value};
  }

  public static Object[] argumentsFor(long value) {
    return new Object[]{value};
  }

  /**
   * Keeps the three parts as separate elements boxed to Short, Character and Integer, in that
   * order, without combining them. For example, (1, 'a', 2) gives {Short 1, Character 'a', Integer
   * 2}.
   */
  public static Object[] argumentsForParts(short high, char middle, int low) {
    return new Object[]{high, middle, low};
  }

  /**
   * Same result as argumentsForParts.
   */
  public static Object[] splitArguments(short high, char middle, int low) {
    return new Object[]{high, middle, low};
  }

  /**
   * Same result as argumentsForParts.
   */
  public static Object[] resetArgs(short high, char middle, int low) {
    return new Object[]{high, middle, low};
  }

  /**
   * Appends the digit as a second Character after the three parts, giving four elements.
   */
  public static Object[] digitArgs(short high, char middle, int low, char digit) {
    return new Object[]{high, middle, low, digit};
  }

  /**
   * Appends nodes unchanged as the fourth element, after the three boxed parts.
   */
  public static Object[] nodeListArguments(short high, char middle, int low, Object nodes) {
    return new Object[]{high, middle, low, nodes};
  }

  /**
   * Follows parameter order, so the value sits between the middle and low parts: {high, middle,
   * value, low}.
   */
  public static Object[] formattedArguments(short high, char middle, Object value, int low) {
    return new Object[]{high, middle, value, low};
  }

  /**
   * The flag is boxed to Boolean. The order is {high, middle, flag, value, low}.
   */
  public static Object[] initArgs(short high, char middle, boolean flag, Object value, int low) {
    return new Object[]{high, middle, flag, value, low};
  }

  /**
   * The asset comes first, then the key boxed to Long.
   */
  public static Object[] assetArguments(Object asset, long key) {
    return new Object[]{asset, key};
  }

  /**
   * The key comes first here, the reverse of assetArguments.
   */
  public static Object[] elementArguments(long key, Object element) {
    return new Object[]{key, element};
  }

  /**
   * Same element order as elementArguments: the boxed key, then the value.
   */
  public static Object[] encodeArgs(long key, Object value) {
    return new Object[]{key, value};
  }

  /**
   * The byte arrays are stored by reference, not copied, so later writes to them show in the
   * packed array.
   */
  public static Object[] compareArgs(byte[] first, long key, byte[] second) {
    return new Object[]{first, key, second};
  }

  /**
   * Gives {Long key, buffer, Integer offset}. The buffer is not copied.
   */
  public static Object[] doFinalArgs(long key, byte[] buffer, int offset) {
    return new Object[]{key, buffer, offset};
  }

  /**
   * Gives {buffer, Long key, Integer offset, Integer length}. The buffer is stored by reference.
   */
  public static Object[] processArgs(byte[] buffer, long key, int offset, int length) {
    return new Object[]{buffer, key, offset, length};
  }

  /**
   * Six elements in parameter order: high and middle are boxed to Short and Character and sit
   * around the offset and length.
   */
  public static Object[] updateArgs(byte[] buffer, short high, int offset, int length, char middle, int low) {
    return new Object[]{buffer, high, offset, length, middle, low};
  }

  /**
   * Builds the exception instead of throwing it. Callers write throw notFound(id), so the compiler
   * sees every look-up method end without a return.
   */
  private static IllegalStateException notFound(long id) {
    // The id is printed as a decimal long. For example, id -5 gives "No member with id -5 in the
    // reflection table".
    return new IllegalStateException("No member with id " + id + " in the reflection table");
  }
}
