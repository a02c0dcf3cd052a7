package com.intellij.ide.remote.proxy;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JPanel;

// Shows a consent with its checkbox.
class ConsentComponent extends JPanel {
  private final Consent consent;

  ConsentComponent(Consent consent, long key) {
    this.consent = consent;
  }
}
