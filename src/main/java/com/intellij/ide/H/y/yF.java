package com.intellij.ide.H.y;

public class yF extends yP {
  private final lY store;

  public yF(lY store, Throwable cause) {
    super(cause);
    this.store = store;
  }
}
