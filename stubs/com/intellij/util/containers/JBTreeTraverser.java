// Stand-in for the host's JBTreeTraverser: walks a tree from its roots by a children function.
package com.intellij.util.containers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;

/**
 * preOrderDfsTraversal walks the whole tree when called, unlike the IntelliJ Platform, whose
 * traversal runs lazily during iteration.
 */
public class JBTreeTraverser<T> {
  private final Function<? super T, ? extends Iterable<? extends T>> children;
  private final List<T> roots = new ArrayList<>();

  public JBTreeTraverser(Function<? super T, ? extends Iterable<? extends T>> children) {
    this.children = children;
  }

  public JBTreeTraverser<T> withRoot(T root) {
    JBTreeTraverser<T> result = new JBTreeTraverser<>(children);
    result.roots.add(root);
    return result;
  }

  public JBIterable<T> preOrderDfsTraversal() {
    List<T> result = new ArrayList<>();
    Deque<T> stack = new ArrayDeque<>();
    for (int i = roots.size() - 1; i >= 0; i--) stack.push(roots.get(i));
    while (!stack.isEmpty()) {
      T node = stack.pop();
      result.add(node);
      List<T> nodeChildren = new ArrayList<>();
      for (T child : children.apply(node)) nodeChildren.add(child);
      for (int i = nodeChildren.size() - 1; i >= 0; i--) stack.push(nodeChildren.get(i));
    }
    return JBIterable.from(result);
  }
}
