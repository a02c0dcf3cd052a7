package com.intellij.ide.remote.proxy;

// Binds the closing of a consent panel's holder to the panel.
class CloseBinding {
  private final ConsentPanel panel;

  CloseBinding(ConsentPanel panel) {
    this.panel = panel;
  }
}
