package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

internal val logger = logger<ThinClientFontMetricsReporterBase>()

// Tells an unattended host under remote control the client's text rendering settings and font metrics.
interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)

  companion object {
    fun getInstance(): ThinClientFontMetricsReporterBase = service()
  }
}
