/*
 * Static flags: isEnabled always returns true. The suppressed flag starts false and changes only
 * through setSuppressed.
 */
package com.intellij.ide.sessionevents;

public final class DebugFlags {
  private static boolean suppressed;

  public static boolean isEnabled() {
    return true;
  }

  public static boolean isSuppressed() {
    return suppressed;
  }

  public static void setSuppressed(boolean value) {
    suppressed = value;
  }
}
