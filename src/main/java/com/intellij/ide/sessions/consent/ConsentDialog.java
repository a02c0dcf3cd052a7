/*
 * A DialogWrapper that keeps a Backend in a final field. Its createCenterPanel returns null, so no
 * center component is supplied.
 */
package com.intellij.ide.sessions.consent;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

public class ConsentDialog extends DialogWrapper {
  private final Backend backend;

  public ConsentDialog(short keyHigh, char keyMiddle, int keyLow, Backend backend) {
    super(true);
    this.backend = backend;
  }

  @Override
  protected JComponent createCenterPanel() {
    return null;
  }
}
