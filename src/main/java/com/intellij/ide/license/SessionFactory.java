package com.intellij.ide.license;

import java.util.function.Supplier;

/**
 * Makes the sessions of a remote licensing session from the given supplier.
 */
final class SessionFactory {
  private final Supplier<?> supplier;

  SessionFactory(Supplier<?> supplier) {
    this.supplier = supplier;
  }
}
