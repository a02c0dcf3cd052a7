// Stand-in for the host's Disposable: something released by Disposer.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
