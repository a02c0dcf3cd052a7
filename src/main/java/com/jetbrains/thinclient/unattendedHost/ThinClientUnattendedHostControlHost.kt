package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

// The client side of the remote control of an unattended host: the session under way, if any.
class ThinClientUnattendedHostControlHost {
  val session: IProperty<ThinClientUnattendedHostSession?> = Property(null)

  companion object {
    fun getInstance(): ThinClientUnattendedHostControlHost = service()
  }
}
