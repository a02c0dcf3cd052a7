/*
 * current() always returns null, so every caller gets a null session.
 */
package com.intellij.ide.session;

public final class SessionHolder {
  public static Object current() {
    return null;
  }
}
