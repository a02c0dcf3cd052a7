// Stand-in for the host's SelectInTarget: a view that can show a file or element selected.
package com.intellij.ide;

public interface SelectInTarget {
}
