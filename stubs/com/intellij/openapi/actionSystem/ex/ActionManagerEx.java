// Stand-in for the host's ActionManagerEx: runs an action with the callbacks around its performing.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.AnActionResult;

public class ActionManagerEx extends ActionManager {
  private static final ActionManagerEx INSTANCE = new ActionManagerEx();

  public static ActionManagerEx getInstanceEx() {
    return INSTANCE;
  }

  /**
   * This stub notifies no action listeners, while the platform calls them before and after the
   * run.
   */
  public AnActionResult performWithActionCallbacks(AnAction action, AnActionEvent event, Runnable runnable) {
    try {
      runnable.run();
      return AnActionResult.PERFORMED;
    }
    catch (RuntimeException e) {
      return AnActionResult.failed(e);
    }
  }
}
