package com.intellij.ide.consent;

// The state of actions, naming the sessions they act on.
public interface ActionState {
  default String nameOf(com.intellij.ide.remoteproxy.Session session) {
    throw new UnsupportedOperationException();
  }
}
