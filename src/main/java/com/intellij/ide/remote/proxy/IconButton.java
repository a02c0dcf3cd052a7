package com.intellij.ide.remote.proxy;

import javax.swing.JButton;

// A button showing an icon of a consent panel.
class IconButton extends JButton {
  private final ConsentPanel panel;

  IconButton(ConsentPanel panel) {
    this.panel = panel;
  }
}
