// Stand-in for the host's Project: an open project of the IDE.
package com.intellij.openapi.project;

public interface Project {
  String getName();

  default boolean isDisposed() {
    return false;
  }
}
