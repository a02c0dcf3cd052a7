// Stand-in for the host's Project: an open project of the IDE, with its services.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;

public interface Project extends ComponentManager {
  String getName();

  default boolean isDisposed() {
    return false;
  }
}
