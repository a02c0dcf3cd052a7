// Stand-in for the host's frontend project session: links an open project to the client session that shows it.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

class FrontendProjectSession(private val project: Project, private val appSession: FrontendAppSession) : ClientProjectSession {
  init {
    sessions[project] = this
  }

  override fun getProject(): Project = project

  override fun getAppSession(): ClientAppSession = appSession

  companion object {
    private val sessions = ConcurrentHashMap<Project, FrontendProjectSession>()

    fun forProject(project: Project): FrontendProjectSession? = sessions[project]
  }
}

val Project.frontendProjectSession: ClientProjectSession
  get() = FrontendProjectSession.forProject(this) ?: throw IllegalStateException("No client session for project $name")

val ClientProjectSession.protocolModel: IProtocol get() = appSession.protocol
