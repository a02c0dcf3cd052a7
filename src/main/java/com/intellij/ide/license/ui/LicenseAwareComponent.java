package com.intellij.ide.license.ui;

// A licence dialog page that acts on its model.
interface LicenseAwareComponent {
  default void onAgreementAction(short keyHigh, char keyMid, int keyLow) {
  }

  default void runOnModel(short keyHigh, char keyMiddle, int keyLow) {
  }
}
