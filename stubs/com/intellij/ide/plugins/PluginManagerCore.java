// Stand-in for the host's plug-in registry.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(List.of());
  }

  /** No plug-in is disabled in the stand-in. */
  public static boolean isDisabled(PluginId id) {
    return false;
  }
}
