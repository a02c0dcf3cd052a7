package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.JBTextField;

// Follows the state of a consent panel's e-mail field.
class EmailFieldListener {
  private final ConsentPanel panel;
  private final JBTextField emailField;

  EmailFieldListener(ConsentPanel panel, JBTextField emailField) {
    this.panel = panel;
    this.emailField = emailField;
  }
}
