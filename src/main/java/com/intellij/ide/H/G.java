package com.intellij.ide.H;

public class G extends Exception {
  public G(String message) {
    super(message);
  }
}
