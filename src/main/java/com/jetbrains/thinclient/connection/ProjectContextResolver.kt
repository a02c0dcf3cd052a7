package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

/** Finds the protocol of the connection that a project was opened through. */
object ProjectContextResolver {
  private val protocols = ConcurrentHashMap<Project, IProtocol>()

  fun resolve(project: Project): IProtocol =
    protocols[project] ?: throw IllegalStateException("No connection for project " + project.name)
}
