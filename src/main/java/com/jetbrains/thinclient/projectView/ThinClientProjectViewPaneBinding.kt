package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectViewNavigation
import com.jetbrains.rd.ide.model.RdProjectViewPaneModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** Joins a project-view pane to the backend's model of it, for as long as [lifetime] lasts. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: RdProjectViewPaneModel, val lifetime: Lifetime) {
  fun navigate(ids: List<Int>, focus: Boolean, newSplitter: Boolean = false) {
    model.navigate.fire(RdProjectViewNavigation(ids, focus, newSplitter))
  }
}
