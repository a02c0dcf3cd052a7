package com.intellij.ide.remote.proxy;

// Binds a consent panel to the model of its holder.
class ModelBinding {
  private final ConsentPanel panel;

  ModelBinding(ConsentPanel panel) {
    this.panel = panel;
  }
}
