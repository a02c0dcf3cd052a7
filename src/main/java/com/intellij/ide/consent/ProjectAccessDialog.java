package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

// The dialog that asks for access to a project.
public abstract class ProjectAccessDialog extends DialogWrapper {
  protected ProjectAccessDialog(boolean canBeParent) {
    super(canBeParent);
  }
}
