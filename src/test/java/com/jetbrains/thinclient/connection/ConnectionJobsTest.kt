/*
 * Checks that GuardedBooleanFlow passes each upstream value through in order, and that
 * ProjectStatusMessage ends with the project's name.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionJobsTest {
  @Test
  fun guardedBooleanFlowHandsOnUpstreamValues() = runBlocking {
    assertEquals(listOf(true, false, true), GuardedBooleanFlow(flowOf(true, false, true)).toList())
  }

  @Test
  fun projectStatusMessageEndsWithProjectName() {
    // The project is built with "demo", which the message below is expected to end with.
    val project = com.intellij.openapi.project.ProjectImpl("demo")
    assertTrue(ProjectStatusMessage(project).getMessage().endsWith("demo"))
  }
}
