package com.intellij.ide.H.y;

import com.intellij.ide.H.Y.lU;

import java.util.concurrent.Future;

public class H implements Runnable {
  private final Future future;
  private final lU listener;

  public H(Future future, lU listener) {
    this.future = future;
    this.listener = listener;
  }

  @Override
  public void run() {
  }
}
