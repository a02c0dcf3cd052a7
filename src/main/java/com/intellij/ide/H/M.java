package com.intellij.ide.H;

public class M {
  private final z session;

  public M(z session, long key) {
    this.session = session;
  }
}
