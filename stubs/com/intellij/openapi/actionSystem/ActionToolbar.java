// Stand-in for the host's ActionToolbar: a toolbar of actions.
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.awt.Dimension;

public interface ActionToolbar {
  Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new Dimension(22, 22);

  void updateActionsAsync();

  static ActionToolbar findToolbarBy(Component component) {
    Component parent = component;
    while (parent != null && !(parent instanceof ActionToolbar)) parent = parent.getParent();
    return (ActionToolbar)parent;
  }
}
