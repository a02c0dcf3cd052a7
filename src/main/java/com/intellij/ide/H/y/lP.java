package com.intellij.ide.H.y;

import com.intellij.ide.H.Y.lB;

public class lP extends com.intellij.ide.H.V {
  private final K owner;
  private final lB state;

  public lP(K owner, lB state) {
    this.owner = owner;
    this.state = state;
  }
}
