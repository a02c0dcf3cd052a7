/*
 * Follows the document of a consent panel's e-mail field. insertUpdate and removeUpdate fire on
 * text edits and changedUpdate on attribute changes, but all three have empty bodies.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Listens to the text of a consent panel's e-mail field.
class EmailDocumentListener implements DocumentListener {
  private final ConsentPanel panel;
  private final JBTextField emailField;

  EmailDocumentListener(ConsentPanel panel, JBTextField emailField) {
    this.panel = panel;
    this.emailField = emailField;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
