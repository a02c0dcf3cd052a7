/*
 * Shows a status message in the label, coloured by its kind, and hides the label when the message
 * is empty.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.JBColor
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import javax.swing.JLabel
import org.jetbrains.annotations.Nls

// The label that shows the status of the unattended host, coloured by its kind.
open class StatusLabel : JLabel() {
  fun updateStatus(kind: StatusLabelUpdate.Kind, message: @Nls String) {
    text = message
    // Warning and Error use the theme's named label colours and fall back to the default
    // foreground where the theme lacks them.
    foreground = when (kind) {
      StatusLabelUpdate.Kind.Info -> JBColor.foreground()
      StatusLabelUpdate.Kind.Warning -> JBColor.namedColor("Label.warningForeground", JBColor.foreground())
      StatusLabelUpdate.Kind.Error -> JBColor.namedColor("Label.errorForeground", JBColor.foreground())
    }
    isVisible = message.isNotEmpty()
  }
}
