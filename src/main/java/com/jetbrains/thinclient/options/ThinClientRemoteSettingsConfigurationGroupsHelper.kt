/*
 * One helper per client session, which looks up pages in the configurables list of that session's
 * remote settings manager.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project

/** Finds the remote settings pages of a session by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper(private val session: ClientAppSession) {
  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      session.getService(ThinClientRemoteSettingsConfigurationGroupsHelper::class.java)
  }

  /**
   * Returns the first page with this id whose own project is null, so it fits any project, or
   * equals the given project. Returns null when no page matches.
   */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? =
    ThinClientRemoteSettingsManager.getInstance(session).configurables.firstOrNull { it.id == id && it.project.let { own -> own == null || own == project } }
}
