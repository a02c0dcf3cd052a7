package com.intellij.ide.license;

/**
 * A query run against a licence {@link Handle} for the expiry date of a named product.
 */
final class ExpiryQuery {
  private final String name;

  ExpiryQuery(long key, String name) {
    this.name = name;
  }
}
