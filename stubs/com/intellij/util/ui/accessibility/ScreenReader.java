// Stand-in for the host's ScreenReader: whether screen reader support is on.
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  private ScreenReader() {
  }

  public static boolean isActive() {
    return false;
  }
}
