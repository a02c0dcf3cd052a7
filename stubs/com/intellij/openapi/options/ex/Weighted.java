// Stand-in for the host's Weighted: the order of a settings page among its siblings.
package com.intellij.openapi.options.ex;

public interface Weighted {
  int getWeight();
}
