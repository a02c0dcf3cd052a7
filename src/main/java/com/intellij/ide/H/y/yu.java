package com.intellij.ide.H.y;

import com.intellij.ide.H.z;

public class yu extends com.intellij.ide.H.o {
  private final z session;

  public yu(short keyHigh, z session, char keyMiddle, int keyLow) {
    this.session = session;
  }
}
