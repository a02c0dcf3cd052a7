package com.intellij.ide.H.Y.H;

public final class x {
  public static String l() {
    return null;
  }
}
