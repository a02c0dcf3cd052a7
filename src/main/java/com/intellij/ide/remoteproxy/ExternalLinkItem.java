package com.intellij.ide.remoteproxy;

import javax.swing.Icon;

// An item linking to an external page: a LinkAction under the name the settings panel uses.
public class ExternalLinkItem extends LinkAction {
  public ExternalLinkItem(String text, Icon icon, String target, long key) {
    super(text, icon, target, key);
  }
}
