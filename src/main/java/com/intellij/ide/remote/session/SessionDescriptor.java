/*
 * Holds nine values fixed at construction and returns each through a getter: the product
 * descriptor, name and version, the backend plug-in list, flsUrl, a project future, two BiConsumer
 * callbacks and a File. It is abstract with a protected constructor, so instances come only from
 * subclasses such as PluginSessionDescriptor and ProductSessionDescriptor.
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

/** Describes a session opened with a backend: its product, plug-ins and licence server. */
public abstract class SessionDescriptor {
  private final PlatformProductDescriptor productDescriptor;
  private final String productName;
  private final String productVersion;
  private final List<BackendPluginDescriptor> backendPlugins;
  private final String flsUrl;
  /**
   * The future is shared, not copied: whoever completes it with a Project makes that project
   * visible to every caller of getProjectPromise.
   */
  private final CompletableFuture<Project> projectPromise;
  /**
   * Takes a Project and a Boolean; this class only stores it, so when it runs depends on the code
   * that fetches it.
   */
  private final BiConsumer<Project, Boolean> activeSessionUpdater;
  private final BiConsumer<Project, LicensingFacade> licenseFacadeProvider;
  private final File defaultLicenseFacadeId;

  /**
   * No argument is checked for null, so a null passed here comes back from the matching getter.
   */
  protected SessionDescriptor(PlatformProductDescriptor productDescriptor, String productName, String productVersion,
                              List<BackendPluginDescriptor> backendPlugins, String flsUrl, CompletableFuture<Project> projectPromise,
                              BiConsumer<Project, Boolean> activeSessionUpdater,
                              BiConsumer<Project, LicensingFacade> licenseFacadeProvider, File defaultLicenseFacadeId) {
    this.productDescriptor = productDescriptor;
    this.productName = productName;
    this.productVersion = productVersion;
    this.backendPlugins = backendPlugins;
    this.flsUrl = flsUrl;
    this.projectPromise = projectPromise;
    this.activeSessionUpdater = activeSessionUpdater;
    this.licenseFacadeProvider = licenseFacadeProvider;
    this.defaultLicenseFacadeId = defaultLicenseFacadeId;
  }

  public PlatformProductDescriptor getProductDescriptor() {
    return productDescriptor;
  }

  public String getProductName() {
    return productName;
  }

  public String getProductVersion() {
    return productVersion;
  }

  /**
   * Returns the list reference given to the constructor, so edits made through it change this
   * descriptor's view too.
   */
  public List<BackendPluginDescriptor> getBackendPlugins() {
    return backendPlugins;
  }

  public String getFlsUrl() {
    return flsUrl;
  }

  public CompletableFuture<Project> getProjectPromise() {
    return projectPromise;
  }

  public BiConsumer<Project, Boolean> getActiveSessionUpdater() {
    return activeSessionUpdater;
  }

  public BiConsumer<Project, LicensingFacade> getLicenseFacadeProvider() {
    return licenseFacadeProvider;
  }

  public File getDefaultLicenseFacadeId() {
    return defaultLicenseFacadeId;
  }
}
