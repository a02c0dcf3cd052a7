package com.intellij.ide.H.Y.H;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class lz extends AbstractAction {
  private final L owner;

  public lz(L owner, String name) {
    super(name);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
