package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

/** Finds the protocol of the client session that shows a project. */
object ProjectContextResolver {
  fun resolve(project: Project): IProtocol = project.frontendProjectSession.protocolModel
}
