// Stand-in for the host's DataContext: the data around the place where an action is invoked.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  DataContext EMPTY_CONTEXT = dataId -> null;

  Object getData(String dataId);
}
