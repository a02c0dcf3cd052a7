package com.intellij.ide.H.v;

public class y {
  private final String id;

  public y(long key, String id) {
    this.id = id;
  }
}
