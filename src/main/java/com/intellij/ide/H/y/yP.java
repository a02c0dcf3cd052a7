package com.intellij.ide.H.y;

public class yP extends Exception {
  public yP(Throwable cause) {
    super(cause);
  }
}
