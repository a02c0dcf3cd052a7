// Stand-in for the host's SystemInfo: facts about the running operating system.
package com.intellij.openapi.util;

import com.intellij.util.system.OS;

public final class SystemInfo {
  public static final boolean isWindows = OS.CURRENT == OS.Windows;

  private SystemInfo() {
  }
}
