package com.intellij.ide.H.y;

public interface lY {
  boolean H(long key);

  boolean l(short keyHigh, char keyMid, int keyLow);

  void l(long key, com.intellij.l.l.H task) throws yP;

  com.intellij.l.l.H l_3(long key);

  H3 l(long key);
}
