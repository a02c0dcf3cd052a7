package com.intellij.ide.H.y;

public final class n {
  public static int[] l_16() {
    return null;
  }
}
