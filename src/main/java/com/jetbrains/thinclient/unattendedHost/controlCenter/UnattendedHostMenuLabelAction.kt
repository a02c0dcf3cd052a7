package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

// The main toolbar action that shows the unattended host label; its presentation carries the status under STATUS_KEY.
open class UnattendedHostMenuLabelAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
  }

  companion object {
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.STATUS_KEY")
  }
}
