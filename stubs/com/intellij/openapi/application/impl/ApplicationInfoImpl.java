// Stand-in for the host's ApplicationInfoImpl: the name and build of the running IDE.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.util.BuildNumber;

public final class ApplicationInfoImpl {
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
}
