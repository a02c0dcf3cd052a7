// Stand-in for the host's logger.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(String category) {
    delegate = java.util.logging.Logger.getLogger(category);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public void info(String message) {
    delegate.info(message);
  }

  public void error(String message) {
    delegate.severe(message);
  }

  public void error(Throwable t) {
    delegate.log(java.util.logging.Level.SEVERE, t.getMessage(), t);
  }
}
