// Stand-in for the host's InProductNotificationDialog: a dialog that shows an in-product message; the stand-in shows none.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;

public class InProductNotificationDialog {
  public InProductNotificationDialog(Project project, int kind, long timestamp) {
  }

  public static boolean enabled() {
    return false;
  }

  public void show() {
  }

  public void handleAction() {
  }
}
