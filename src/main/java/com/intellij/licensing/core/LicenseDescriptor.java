package com.intellij.licensing.core;

import java.util.Date;

/**
 * Describes a licensed product: its label, its kind and when it was stamped.
 */
public abstract class LicenseDescriptor {
  public abstract String getLabel(long key);

  public abstract Date createTimestamp(long key);

  public abstract boolean isProfessional(long key);

  public abstract boolean isEnterprise(long key);

  public abstract boolean isOpenSource(long key);

  public abstract boolean isLite(long key);

  public abstract boolean isFree(long key);
}
