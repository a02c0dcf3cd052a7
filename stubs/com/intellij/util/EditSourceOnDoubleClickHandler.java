// Stand-in for the host's EditSourceOnDoubleClickHandler: opens the source of a tree node on a double click.
package com.intellij.util;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import javax.swing.JTree;

public final class EditSourceOnDoubleClickHandler {
  private EditSourceOnDoubleClickHandler() {
  }

  public static class TreeMouseListener extends MouseAdapter {
    public TreeMouseListener(JTree tree) {
    }

    public void installOn(Component component) {
      component.addMouseListener(this);
    }
  }
}
