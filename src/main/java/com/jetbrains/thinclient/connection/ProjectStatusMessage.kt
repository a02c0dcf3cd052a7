/*
 * A termination reason whose message is a fixed prefix followed by the project's name; it does
 * nothing after termination.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.connection.Termination.Reason

class ProjectStatusMessage internal constructor(private val project: Project) : Reason {
  override fun getMessage(): String = prefix + project.name

  companion object {
    private val prefix = ""
  }

  override suspend fun runAfterTermination() = Unit
}
