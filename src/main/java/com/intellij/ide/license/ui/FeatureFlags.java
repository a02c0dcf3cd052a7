package com.intellij.ide.license.ui;

import javax.swing.JPanel;

// A panel of the licence dialog; its statics are the obfuscator's branch flags, which keep their callers on the ordinary path.
public class FeatureFlags extends JPanel {
  public static int enabledFlag() {
    return 1;
  }

  public static int disabledFlag() {
    return 0;
  }

  public static int guardFlag() {
    return 0;
  }

  public static int layoutFlag() {
    return 0;
  }

  public static int checkFlag() {
    return 0;
  }

  public static int branchFlag() {
    return 0;
  }

  public static int flowFlag() {
    return 0;
  }

  public static int flag() {
    return 1;
  }

  public static int primary() {
    return 0;
  }

  public static int secondary() {
    return 1;
  }
}
