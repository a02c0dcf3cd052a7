package com.intellij.ide.H.Y.H;

public class E extends com.intellij.ide.H.G {
  public E(short keyHigh, char keyMiddle, String message, int keyLow) {
    super(message);
  }
}
