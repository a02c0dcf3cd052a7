// Stand-in for the host's Application: the application-level services, message bus and event-thread access.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.SwingUtilities;

public class Application implements ComponentManager, UserDataHolder {
  private final Map<Key<?>, Object> userData = new ConcurrentHashMap<>();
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

  public void invokeAndWait(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(runnable);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  /**
   * Always false in this stub, whereas the IDE's application reports true once it has been
   * disposed.
   */
  public boolean isDisposed() {
    return false;
  }

  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }

  public boolean isDispatchThread() {
    return SwingUtilities.isEventDispatchThread();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getUserData(Key<T> key) {
    return (T)userData.get(key);
  }

  @Override
  public <T> void putUserData(Key<T> key, T value) {
    if (value == null) {
      userData.remove(key);
    }
    else {
      userData.put(key, value);
    }
  }
}
