package com.intellij.ide.H.Y.H;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class V extends AbstractAction {
  private final L owner;

  public V(L owner, String name) {
    super(name);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
