// Stand-in for the host's LoadingState: the start-up phases of the IDE; the stand-in application is ready once it runs.
package com.intellij.diagnostic;

public enum LoadingState {
  APP_READY;

  public boolean isOccurred() {
    return true;
  }
}
