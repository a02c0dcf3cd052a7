package com.jetbrains.thinclient.unattendedHost.controlCenter

import org.jetbrains.annotations.Nls

// A status shown next to the host label: its kind and message.
data class StatusLabelUpdate(val kind: Kind, val message: @Nls String) {
  enum class Kind {
    Info,
    Warning,
    Error,
  }
}
