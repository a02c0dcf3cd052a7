// Stand-in for the host's plug-in registry.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private static final Set<PluginId> disabled = ConcurrentHashMap.newKeySet();

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(List.of());
  }

  public static boolean isDisabled(PluginId id) {
    return disabled.contains(id);
  }
}
