// Stand-in for the host's JBList: a JList.
package com.intellij.ui.components;

import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
  public JBList(ListModel<E> model) {
    super(model);
  }

  /** The stand-in does not expand clipped items, so the flag is not kept. */
  public void setExpandableItemsEnabled(boolean enabled) {
  }
}
