// Stand-in for the host's PlatformUtils: which product is running.
package com.intellij.util;

public final class PlatformUtils {
  // The host this plug-in runs in is the thin client.
  public static boolean isJetBrainsClient() {
    return true;
  }
}
