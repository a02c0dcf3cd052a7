package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.remoteSettingsSession
import com.jetbrains.rdclient.client.protocol

/** The settings pages of one client session: a configurable for each page that the backend lists. */
class ThinClientRemoteSettingsManager(private val session: ClientAppSession) : Disposable {
  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      session.getService(ThinClientRemoteSettingsManager::class.java)
  }

  private val caches = HashMap<Project?, DirectTransferComponentsCache>()

  val configurables: List<ThinClientRemoteConfigurable> by lazy {
    val settingsSession = session.protocol.remoteSettingsSession
    settingsSession.configurables.map { ThinClientRemoteConfigurable(settingsSession, session, it) }
  }

  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    synchronized(caches) { caches.getOrPut(project) { DirectTransferComponentsCache() } }

  /** A settings editor over the backend's pages; a page asks the backend for its content when it is first shown. */
  fun createSettingsEditor(): SettingsEditor = SettingsEditor(configurables) { configurable: Configurable ->
    if (configurable is ThinClientRemoteConfigurable) {
      configurable.requestContent()
      if (configurable.isAvailable()) configurable.requestTopComponent()
    }
  }

  override fun dispose() = Unit
}
