/*
 * An abstract base whose subclasses supply every licence query. Each method takes a long key
 * except getExpiryDate, which takes its key as a short, a char and an int.
 */
package com.intellij.licensing.core;

import java.util.Date;

/**
 * A licence of a product: its key, holder, dates and kind.
 */
public abstract class AbstractLicense {
  public abstract String getProductKey(long key);

  public abstract Object getSession(long key);

  public abstract String getUserName(long key);

  public abstract Date getExpiryDate(short keyHigh, char keyMiddle, int keyLow);

  public abstract boolean isLifetime(long key);

  /**
   * Takes a boolean alongside the key. Each subclass decides how the boolean affects the result.
   */
  public abstract boolean checkLicense(boolean mistake, long key);

  public abstract Date computeExpiry(long key);

  public abstract String getHash(long key);

  public abstract boolean isEapFlag(long key);

  public abstract boolean isFreeFlag(long key);

  public abstract boolean isActive(long key);

  public abstract boolean isOffline(long key);

  public abstract boolean isLifetimeFlag(long key);

  public abstract boolean isOpenSource(long key);

  public abstract int getSeatCount(long key);

  public abstract Date getIssueDateOrNow(long key);
}
