// Stand-in for the host's Logger: the IDE log, one named logger a category.
package com.intellij.openapi.diagnostic;

public final class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(String category) {
    this.delegate = java.util.logging.Logger.getLogger(category);
  }

  public static Logger getInstance(Class<?> cl) {
    return new Logger(cl.getName());
  }

  public void debug(Throwable t) {
    delegate.log(java.util.logging.Level.FINE, "", t);
  }
}
