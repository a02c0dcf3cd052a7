/*
 * A DialogWrapper whose center panel is a JLabel showing the message given to the constructor. The
 * message cannot change afterwards.
 */
package com.intellij.ide.sessions.consent;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class ConsentMessageDialog extends DialogWrapper {
  private final String message;

  public ConsentMessageDialog(String message, long key) {
    super(true);
    this.message = message;
  }

  @Override
  protected JComponent createCenterPanel() {
    // A new label is built on each call.
    return new JLabel(message);
  }
}
