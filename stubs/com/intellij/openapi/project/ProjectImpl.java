// Stand-in for the host's project implementation: a named project whose services are created on first request.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ServiceContainer;

public final class ProjectImpl implements Project {
  private final String name;
  private final ServiceContainer services = new ServiceContainer(this);

  public ProjectImpl(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  public ServiceContainer getServiceContainer() {
    return services;
  }

  @Override
  public <T> T getService(Class<T> serviceClass) {
    return services.getService(serviceClass);
  }

  @Override
  public String toString() {
    return name;
  }
}
