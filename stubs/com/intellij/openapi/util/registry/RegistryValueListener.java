// Stand-in for the host's RegistryValueListener: told when a registry setting changes.
package com.intellij.openapi.util.registry;

public interface RegistryValueListener {
  default void afterValueChanged(RegistryValue value) {
  }
}
