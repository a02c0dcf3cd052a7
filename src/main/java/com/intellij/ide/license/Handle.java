package com.intellij.ide.license;

/**
 * Holds a licence key value that queries are run against; its members are reached by numeric id.
 */
final class Handle {
  private final Object value;

  Handle(Object value, long key) {
    this.value = value;
  }
}
