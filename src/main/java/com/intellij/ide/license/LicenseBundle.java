package com.intellij.ide.license;

// The licence messages: the message of a key, formatted with its parameters.
public final class LicenseBundle {
  private LicenseBundle() {
  }

  public static String message(String key, short keyHigh, char keyMiddle, int keyLow, Object... params) {
    return key;
  }
}
