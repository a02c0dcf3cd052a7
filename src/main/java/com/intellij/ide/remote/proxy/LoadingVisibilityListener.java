package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.JBBox;

// Shows or hides the loading row of a consent panel.
class LoadingVisibilityListener {
  private final ConsentPanel panel;
  private final JBBox loading;

  LoadingVisibilityListener(ConsentPanel panel, JBBox loading) {
    this.panel = panel;
    this.loading = loading;
  }
}
