package com.intellij.ide.H.y;

import java.util.Date;

public class HF extends com.intellij.l.l.H {
  private final String licenseId;
  private final String plans;
  private final Date issuedOn;
  private final Date expiresOn;

  public HF(String licenseId, String plans, Date issuedOn, Date expiresOn, long key) {
    this.licenseId = licenseId;
    this.plans = plans;
    this.issuedOn = issuedOn;
    this.expiresOn = expiresOn;
  }
}
