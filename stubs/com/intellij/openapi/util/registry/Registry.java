// Stand-in for the host's Registry: named settings, read here from the system properties.
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final Map<String, RegistryValue> VALUES = new ConcurrentHashMap<>();

  private Registry() {
  }

  public static RegistryValue get(String key) {
    return VALUES.computeIfAbsent(key, RegistryValue::new);
  }

  /**
   * Unlike the host, this stub gives false for an unknown key instead of an error.
   */
  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }

  public static boolean is(String key, boolean defaultValue) {
    String value = get(key).asString();
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    int value = Integer.getInteger(key, defaultValue);
    return value < minValue || value > maxValue ? defaultValue : value;
  }
}
