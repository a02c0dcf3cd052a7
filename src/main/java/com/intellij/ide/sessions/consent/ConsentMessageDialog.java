package com.intellij.ide.sessions.consent;

import com.intellij.openapi.ui.DialogWrapper;

public class ConsentMessageDialog extends DialogWrapper {
  private final String message;

  public ConsentMessageDialog(String message, long key) {
    super(true);
    this.message = message;
  }
}
