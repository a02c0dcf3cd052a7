package com.intellij.ide.license;

/**
 * Thrown when a licence or the connection that checks it is refused.
 */
public class ConnectionException extends Exception {
  public ConnectionException(long key, String message) {
    super(message);
  }
}
