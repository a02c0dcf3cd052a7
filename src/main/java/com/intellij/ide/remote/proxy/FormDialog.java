/*
 * Keeps the consent form, its dialog options and the product name for a DialogWrapper. The three
 * key arguments, keyHigh, keyMiddle and keyLow, are accepted but not stored.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

// The dialog that shows a consent form.
class FormDialog extends DialogWrapper {
  private final ConsentForm form;
  private final DialogOptions options;
  private final String productName;

  FormDialog(short keyHigh, char keyMiddle, ConsentForm form, DialogOptions options, int keyLow, String productName) {
    // The true argument is DialogWrapper's canBeParent flag.
    super(true);
    this.form = form;
    this.options = options;
    this.productName = productName;
  }

  @Override
  protected JComponent createCenterPanel() {
    return null;
  }
}
