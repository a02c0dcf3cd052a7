// Stand-in for the host's ExperimentalUI: whether the new UI is on.
package com.intellij.ui;

public abstract class ExperimentalUI {
  public static boolean isNewUI() {
    return true;
  }
}
