package com.intellij.ide.remote.footer;

import com.intellij.ide.remote.proxy.ComponentHolder;

import javax.swing.JPanel;

// The footer of a consent panel, following the session its holder keeps.
public class FooterPanel extends JPanel {
  private final ComponentHolder holder;

  public FooterPanel(ComponentHolder holder, long key) {
    this.holder = holder;
  }
}
