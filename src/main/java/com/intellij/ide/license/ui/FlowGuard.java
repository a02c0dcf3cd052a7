package com.intellij.ide.license.ui;

// The obfuscator's branch flags of OptionsPanel: both keep their callers on the ordinary path.
final class FlowGuard {
  private FlowGuard() {
  }

  static int state() {
    return 0;
  }

  static int mode() {
    return 0;
  }
}
