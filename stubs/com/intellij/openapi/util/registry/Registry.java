// Stand-in for the host's Registry: named settings, read here from the system properties.
package com.intellij.openapi.util.registry;

public final class Registry {
  private Registry() {
  }

  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }

  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    int value = Integer.getInteger(key, defaultValue);
    return value < minValue || value > maxValue ? defaultValue : value;
  }
}
