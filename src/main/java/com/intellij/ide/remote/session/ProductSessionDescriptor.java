/*
 * Extends SessionDescriptor with a product code and a list of PluginInfo entries. The shared
 * session data goes to the superclass, and the two extra values are kept in final fields that
 * plain getters return.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.remote.PlatformProductDescriptor;
import com.intellij.ide.remote.plugins.BackendPluginDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.platform.split.connection.model.PluginInfo;
import com.intellij.ui.LicensingFacade;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/** A session with a backend that runs a whole product, known by its code and plug-ins. */
public class ProductSessionDescriptor extends SessionDescriptor {
  private final String productCode;
  private final List<PluginInfo> plugins;

  /**
   * The parameter order differs from the superclass: productCode comes before productName and
   * plugins before backendPlugins. key is accepted but not passed on.
   */
  public ProductSessionDescriptor(PlatformProductDescriptor productDescriptor, String productCode, String productName,
                                  String productVersion, List<PluginInfo> plugins, List<BackendPluginDescriptor> backendPlugins,
                                  String flsUrl, CompletableFuture<Project> projectPromise,
                                  BiConsumer<Project, Boolean> activeSessionUpdater, long key,
                                  BiConsumer<Project, LicensingFacade> licenseFacadeProvider, File defaultLicenseFacadeId) {
    super(productDescriptor, productName, productVersion, backendPlugins, flsUrl, projectPromise, activeSessionUpdater,
          licenseFacadeProvider, defaultLicenseFacadeId);
    this.productCode = productCode;
    // The plugins list is stored as the same reference, so getPlugins returns the caller's list
    // and changes to it on either side are shared.
    this.plugins = plugins;
  }

  public String getProductCode() {
    return productCode;
  }

  public List<PluginInfo> getPlugins() {
    return plugins;
  }
}
