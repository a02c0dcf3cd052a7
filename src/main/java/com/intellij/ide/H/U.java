package com.intellij.ide.H;

public class U {
  public static U[] l() {
    return null;
  }
}
