/*
 * Holds the text, icon and target of a link, fixed by the constructor and read back through
 * getters. The target is a plain String.
 */
package com.intellij.ide.remoteproxy;

import javax.swing.Icon;

// A link shown with its icon, opening its target.
public class LinkAction {
  private final String text;
  private final Icon icon;
  private final String target;

  public LinkAction(String text, Icon icon, String target, long key) {
    this.text = text;
    this.icon = icon;
    this.target = target;
  }

  public String getText() {
    return text;
  }

  public Icon getIcon() {
    return icon;
  }

  public String getTarget() {
    return target;
  }
}
