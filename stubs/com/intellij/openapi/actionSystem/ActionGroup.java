// Stand-in for the host's ActionGroup: a group of actions, such as a popup menu.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
