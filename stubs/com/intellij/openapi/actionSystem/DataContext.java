// Stand-in for the host's DataContext: data looked up by key.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
