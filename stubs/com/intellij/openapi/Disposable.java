// Stand-in for the host's Disposable: something that releases its resources once.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
