// Stand-in for the host's TreeUtil: walking a tree with a visitor, making a path visible and selecting it.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.TreeVisitor;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import org.jetbrains.concurrency.AsyncPromise;
import org.jetbrains.concurrency.Promise;

public final class TreeUtil {
  private TreeUtil() {
  }

  public static void installActions(JTree tree) {
  }

  /** Walks the model depth first as the visitor says; returns the path where it was interrupted, or null. */
  public static TreePath visit(TreeModel model, TreeVisitor visitor) {
    Object root = model.getRoot();
    return root == null ? null : visit(model, new TreePath(root), visitor);
  }

  private static TreePath visit(TreeModel model, TreePath path, TreeVisitor visitor) {
    TreeVisitor.Action action = visitor.visit(path);
    if (action == TreeVisitor.Action.INTERRUPT) return path;
    if (action != TreeVisitor.Action.CONTINUE) return null;
    Object node = path.getLastPathComponent();
    for (int i = 0; i < model.getChildCount(node); i++) {
      TreePath found = visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor);
      if (found != null) return found;
    }
    return null;
  }

  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    AsyncPromise<TreePath> promise = new AsyncPromise<>();
    TreePath path = visit(tree.getModel(), visitor);
    if (path == null) {
      promise.setError(new IllegalStateException("no such path"));
    }
    else {
      tree.makeVisible(path);
      promise.setResult(path);
    }
    return promise;
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }
}
