// Stand-in for the host's ComponentManager: the owner of services (the application, a project, a client session).
package com.intellij.openapi.components;

public interface ComponentManager {
  <T> T getService(Class<T> serviceClass);
}
