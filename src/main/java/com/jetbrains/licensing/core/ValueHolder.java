package com.jetbrains.licensing.core;

/**
 * Holds a value that another thread sets; its members are reached by numeric id.
 */
public class ValueHolder<T> {
  private volatile T value;

  public ValueHolder(short keyHigh, char keyMiddle, int keyLow, T value) {
    this.value = value;
  }
}
