// Stand-in for the host's OS: the operating system the IDE runs on.
package com.intellij.util.system;

public enum OS {
  Windows, macOS, Linux, Other;

  public static final OS CURRENT = current();

  private static OS current() {
    String name = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT);
    if (name.startsWith("windows")) return Windows;
    if (name.startsWith("mac")) return macOS;
    if (name.startsWith("linux")) return Linux;
    return Other;
  }
}
