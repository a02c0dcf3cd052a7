package com.intellij.ide.H;

import kotlinx.coroutines.Deferred;

public abstract class U {
  public static U[] l() {
    return null;
  }

  public abstract Iterable l_4(long key);

  public abstract boolean P_3(long key);

  public abstract void l(String text, long key, String details, x target);

  public abstract void l(short keyHigh, char keyMiddle, N item, int keyLow);

  public abstract V l_5(long key);

  public abstract M l_3(long key);

  public abstract String l_6(long key);

  public abstract o l_8(long key);

  public abstract Deferred l_9(long key);
}
