// Stand-in for the host's product information read at start-up.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl SHADOW_INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoEx getShadowInstance() {
    return SHADOW_INSTANCE;
  }

  @Override
  public String getSubscriptionFormId() {
    return null;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return false;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return Calendar.getInstance();
  }

  @Override
  public boolean isEAP() {
    return false;
  }

  @Override
  public String getFullApplicationName() {
    return "Thin Client";
  }

  @Override
  public String getVersionName() {
    return "Thin Client";
  }
}
