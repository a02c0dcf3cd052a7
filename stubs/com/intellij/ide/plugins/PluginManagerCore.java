// Stand-in for the host's PluginManagerCore: which plug-ins are disabled.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManagerCore {
  private static final Set<PluginId> disabled = ConcurrentHashMap.newKeySet();

  private PluginManagerCore() {
  }

  public static boolean isDisabled(PluginId id) {
    return disabled.contains(id);
  }
}
