/*
 * Adds no state of its own to SessionDescriptor and forwards every constructor argument except key
 * to the superclass unchanged. Unlike ProductSessionDescriptor, it takes no product code and no
 * PluginInfo list.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.remote.PlatformProductDescriptor;
import com.intellij.ide.remote.plugins.BackendPluginDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/** A session with a backend whose product is a plug-in. */
public class PluginSessionDescriptor extends SessionDescriptor {
  public PluginSessionDescriptor(PlatformProductDescriptor productDescriptor, String productName, String productVersion,
                                 List<BackendPluginDescriptor> backendPlugins, String flsUrl, CompletableFuture<Project> projectPromise,
                                 BiConsumer<Project, Boolean> activeSessionUpdater, long key,
                                 BiConsumer<Project, LicensingFacade> licenseFacadeProvider, File defaultLicenseFacadeId) {
    // With key dropped, the other nine arguments pass in the same order. productName,
    // productVersion and flsUrl are all Strings, so swapping two of them still compiles.
    super(productDescriptor, productName, productVersion, backendPlugins, flsUrl, projectPromise, activeSessionUpdater,
          licenseFacadeProvider, defaultLicenseFacadeId);
  }
}
