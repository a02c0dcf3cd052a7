package com.intellij.ide.H.Y.H;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class z extends AbstractAction {
  private final L owner;

  public z(L owner, String name) {
    super(name);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
