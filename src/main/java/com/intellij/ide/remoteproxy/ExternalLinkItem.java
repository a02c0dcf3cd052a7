package com.intellij.ide.remoteproxy;

import javax.swing.Icon;

// An item linking to an external page.
public class ExternalLinkItem {
  private final String text;
  private final Icon icon;
  private final String target;

  public ExternalLinkItem(String text, Icon icon, String target, long key) {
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
