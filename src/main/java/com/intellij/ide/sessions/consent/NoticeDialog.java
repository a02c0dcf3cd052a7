/*
 * A DialogWrapper that keeps a Backend in a final field. Its createCenterPanel returns null, so no
 * center component is supplied.
 */
package com.intellij.ide.sessions.consent;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

public class NoticeDialog extends DialogWrapper {
  private final Backend backend;

  public NoticeDialog(long key, Backend backend) {
    super(true);
    this.backend = backend;
  }

  @Override
  protected JComponent createCenterPanel() {
    return null;
  }
}
