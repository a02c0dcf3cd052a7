package com.intellij.ide.remoteproxy;

import com.intellij.ide.remoteproxy.access.NodeParent;

// A node of the action tree, attached to its parent.
public class BaseNode {
  protected final NodeParent parent;

  public BaseNode(NodeParent parent, long key) {
    this.parent = parent;
  }
}
