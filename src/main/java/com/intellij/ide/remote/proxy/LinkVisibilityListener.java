package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.ActionLink;

// Shows or hides the action link of a consent panel.
class LinkVisibilityListener {
  private final ConsentPanel panel;
  private final ActionLink actionLink;

  LinkVisibilityListener(ConsentPanel panel, ActionLink actionLink) {
    this.panel = panel;
    this.actionLink = actionLink;
  }
}
