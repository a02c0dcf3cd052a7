// Stand-in for the host's SelectInTarget: a view that can show a file or element selected.
package com.intellij.ide;

public interface SelectInTarget {
  boolean canSelect(SelectInContext context);

  void selectIn(SelectInContext context, boolean requestFocus);
}
