package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

// A remote control session of an unattended host; the client's font metrics are reported to it while it lasts.
class ThinClientUnattendedHostSession(lifetime: Lifetime, val model: RemoteControlSession) {
  init {
    ThinClientFontMetricsReporterBase.getInstance().initialize(lifetime, model)
  }

  fun onMisSizedTextRendering(g: Graphics2D) {
    ThinClientFontMetricsReporterBase.getInstance().onMisSizedTextRendering(model, g)
  }
}
