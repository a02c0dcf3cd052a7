package com.intellij.ide.H.y;

import com.intellij.ide.H.Y.lr;

import java.util.List;

public class e {
  private final lr asset;
  private final V context;
  private final List listeners;

  public e(long key, lr asset, V context, List listeners) {
    this.asset = asset;
    this.context = context;
    this.listeners = listeners;
  }
}
