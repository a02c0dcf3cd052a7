/*
 * Keeps the product name and the consent that a DialogWrapper dialog is built for; the numeric key
 * argument is not stored.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

// The dialog that asks for one consent.
class ConsentDialog extends DialogWrapper {
  private final String productName;
  private final Consent consent;

  ConsentDialog(long key, String productName, Consent consent) {
    // The true argument is DialogWrapper's canBeParent flag, which lets other dialogs use this one
    // as their parent.
    super(true);
    this.productName = productName;
    this.consent = consent;
  }

  @Override
  protected JComponent createCenterPanel() {
    return null;
  }
}
