// Stand-in for the host's RestoreSelectionListener: keeps a selection in the tree when the selected node goes away.
package com.intellij.ui.tree;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class RestoreSelectionListener implements TreeSelectionListener {
  @Override
  public void valueChanged(TreeSelectionEvent event) {
    TreePath old = event.getOldLeadSelectionPath();
    if (event.getSource() instanceof JTree tree && tree.getSelectionCount() == 0 && old != null && old.getParentPath() != null) {
      tree.setSelectionPath(old.getParentPath());
    }
  }
}
