package com.jetbrains.serialization.reflect;

import java.util.function.Supplier;

/**
 * Holds up to a given number of instances made by its creator and leases them out.
 * Its members are reached by numeric id.
 */
public class KeyedHolder<T> {
  private final int capacity;
  private final long key;
  private final Supplier<? extends T> creator;

  public KeyedHolder(int capacity, long key, Supplier<? extends T> creator) {
    this.capacity = capacity;
    this.key = key;
    this.creator = creator;
  }
}
