// Stand-in for the host's TreeVisitor: decides, path by path, how a walk through a tree goes on.
package com.intellij.ui.tree;

import javax.swing.tree.TreePath;

public interface TreeVisitor {
  Action visit(TreePath path);

  enum Action {
    INTERRUPT, CONTINUE, SKIP_CHILDREN, SKIP_SIBLINGS
  }
}
