package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

// Follows the subscription state on a consent panel's description, e-mail field and send button.
class SubscriptionStateListener {
  private final ConsentPanel panel;
  private final JEditorPane descriptionLabel;
  private final JBTextField emailField;
  private final JButton sendLinkButton;

  SubscriptionStateListener(ConsentPanel panel, JEditorPane descriptionLabel, JBTextField emailField, JButton sendLinkButton) {
    this.panel = panel;
    this.descriptionLabel = descriptionLabel;
    this.emailField = emailField;
    this.sendLinkButton = sendLinkButton;
  }
}
