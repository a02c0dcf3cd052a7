// Stand-in for the host's Application: the application-level services, message bus and event-thread access.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.components.ServiceContainer;
import com.intellij.util.messages.MessageBus;
import javax.swing.SwingUtilities;

public class Application implements ComponentManager {
  private final MessageBus messageBus = new MessageBus();
  private final ServiceContainer services = new ServiceContainer(this);

  public MessageBus getMessageBus() {
    return messageBus;
  }

  public ServiceContainer getServiceContainer() {
    return services;
  }

  @Override
  public <T> T getService(Class<T> serviceClass) {
    return services.getService(serviceClass);
  }

  public void invokeLater(Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }

  public boolean isDisposed() {
    return false;
  }

  public boolean isDispatchThread() {
    return SwingUtilities.isEventDispatchThread();
  }
}
