// Stand-in for the host's ApplicationManager: holds the running application.
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static volatile Application ourApplication = new Application();

  private ApplicationManager() {
  }

  public static Application getApplication() {
    return ourApplication;
  }

  public static void setApplication(Application application) {
    ourApplication = application;
  }
}
