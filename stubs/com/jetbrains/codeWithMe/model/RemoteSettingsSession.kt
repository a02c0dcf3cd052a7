// Stand-in for the host's protocol model of the backend's settings: the pages it lists and the models of those the frontend shows.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.ViewableMap

class RemoteSettingsSession {
  val configurables = ArrayList<ConfigurableInfo>()
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}

val IProtocol.remoteSettingsSession: RemoteSettingsSession
  get() = getOrCreateExtension(RemoteSettingsSession::class) { RemoteSettingsSession() }
