package com.intellij.ide.license;

/**
 * A parse context that reads one named value of the given type.
 */
final class ReflectedValue extends ParseContext {
  private final String name;
  private final TypeDescriptor type;

  ReflectedValue(String name, TypeDescriptor type, short keyHigh, char keyMiddle, int keyLow) {
    this.name = name;
    this.type = type;
  }
}
