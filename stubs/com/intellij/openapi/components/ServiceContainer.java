// Stand-in for the host's service registry of one owner: creates each registered service once, on first request,
// passing the owner to a constructor that takes it.
package com.intellij.openapi.components;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceContainer {
  private final Object owner;
  private final Map<Class<?>, Class<?>> implementations = new ConcurrentHashMap<>();
  private final Map<Class<?>, Object> instances = new HashMap<>();

  public ServiceContainer(Object owner) {
    this.owner = owner;
  }

  public void register(Class<?> serviceInterface, Class<?> implementation) {
    implementations.put(serviceInterface, implementation);
  }

  public <T> T getService(Class<T> serviceClass) {
    Class<?> implementation = implementations.get(serviceClass);
    if (implementation == null) return null;
    synchronized (instances) {
      Object instance = instances.get(serviceClass);
      if (instance == null) {
        instance = create(implementation);
        instances.put(serviceClass, instance);
      }
      return serviceClass.cast(instance);
    }
  }

  private Object create(Class<?> implementation) {
    try {
      for (Constructor<?> constructor : implementation.getDeclaredConstructors()) {
        Class<?>[] types = constructor.getParameterTypes();
        if (types.length == 1 && types[0].isInstance(owner)) {
          constructor.setAccessible(true);
          return constructor.newInstance(owner);
        }
      }
      Constructor<?> constructor = implementation.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create service " + implementation.getName(), e);
    }
  }
}
