// Stand-in for the host's ApplicationInfoImpl: the name and build of the running IDE.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.util.BuildNumber;

import java.util.Calendar;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl SHADOW_INSTANCE = new ApplicationInfoImpl(new BuildNumber("", "1.0.SNAPSHOT"));

  private final BuildNumber build;

  private ApplicationInfoImpl(BuildNumber build) {
    this.build = build;
  }

  public static ApplicationInfoImpl getShadowInstance() {
    return SHADOW_INSTANCE;
  }

  public BuildNumber getBuild() {
    return build;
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
    // Gives the current time in this stub, not the IDE's recorded release date.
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
