// Stand-in for the host's RegistryValue: one registry setting, its typed reads and its change listeners.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistryValue {
  private final String key;
  private final List<RegistryValueListener> listeners = new CopyOnWriteArrayList<>();

  RegistryValue(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  public String asString() {
    return System.getProperty(key);
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(asString());
  }

  public int asInteger() {
    String value = asString();
    return value == null ? 0 : Integer.parseInt(value.trim());
  }

  public Color asColor(Color defaultValue) {
    String value = asString();
    if (value == null) return defaultValue;
    try {
      return Color.decode(value.trim());
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * Nothing here calls the listeners, so unlike in the host, a changed system property notifies no
   * one.
   */
  public void addListener(RegistryValueListener listener, Disposable parentDisposable) {
    listeners.add(listener);
    Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }
}
