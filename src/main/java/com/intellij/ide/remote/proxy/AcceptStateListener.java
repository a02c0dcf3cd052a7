package com.intellij.ide.remote.proxy;

// Listens to the accept state of a consent panel.
class AcceptStateListener {
  private final ConsentPanel panel;

  AcceptStateListener(ConsentPanel panel) {
    this.panel = panel;
  }
}
