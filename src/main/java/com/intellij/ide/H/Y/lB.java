package com.intellij.ide.H.Y;

public class lB {
  private final com.intellij.ide.H.v.y source;

  public lB(com.intellij.ide.H.v.y source, long key) {
    this.source = source;
  }
}
