// Stand-in for the host's JBTextField: a text field with a placeholder text shown while it is empty.
package com.intellij.ui.components;

import com.intellij.util.ui.StatusText;

import javax.swing.JTextField;

public class JBTextField extends JTextField {
  private final StatusText emptyText = new StatusText(this);

  public StatusText getEmptyText() {
    return emptyText;
  }
}
