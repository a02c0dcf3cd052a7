/*
 * A JBList over a DefaultListModel that also carries a numeric key and an ActionState, both fixed
 * at construction.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.consent.ActionState;
import com.intellij.ui.components.JBList;

import javax.swing.DefaultListModel;

// The list of licences of the agreement page.
class LicenseList extends JBList {
  final long key;
  final ActionState actionState;

  LicenseList(DefaultListModel model, long key, ActionState actionState) {
    super(model);
    this.key = key;
    this.actionState = actionState;
  }
}
