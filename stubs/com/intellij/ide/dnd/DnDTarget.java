// Stand-in for the host's DnDTarget: a component that things can be dropped on.
package com.intellij.ide.dnd;

public interface DnDTarget {
  boolean update(DnDEvent event);

  void drop(DnDEvent event);
}
