package com.intellij.ide.H.Y.H;

public class o {
  private final com.intellij.ide.H.F feature;
  private final com.intellij.l.l.H state;

  public o(com.intellij.ide.H.F feature, com.intellij.l.l.H state) {
    this.feature = feature;
    this.state = state;
  }
}
