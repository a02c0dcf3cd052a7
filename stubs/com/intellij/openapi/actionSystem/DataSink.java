// Stand-in for the host's DataSink: where a component puts the data it offers to actions.
package com.intellij.openapi.actionSystem;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);
}
