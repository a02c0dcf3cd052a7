package com.intellij.ide.remoteproxy;

// Holds one value of a ComponentHolder.
public final class ValueBox<T> {
  private final T value;

  public ValueBox(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }
}
