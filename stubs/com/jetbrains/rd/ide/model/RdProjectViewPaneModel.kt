// Stand-in for the host's protocol model of a project-view pane: its title, nodes, and the requests it sends.
package com.jetbrains.rd.ide.model

import com.intellij.openapi.actionSystem.ActionGroup
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.ide.model.uiautomation.IconModel
import com.jetbrains.rd.util.reactive.Signal

class RdProjectViewPaneModel(
  val id: String,
  val weight: Int,
  val name: String,
  val icon: IconModel?,
  val popupActionGroup: ActionGroup,
  val dndEnabled: Boolean,
  val root: RdProjectViewNode,
  val children: Map<Int, List<RdProjectViewNode>>,
) {
  val navigate = Signal<RdProjectViewNavigation>()
  val dndAction = Signal<AbstractRdProjectViewDndAction>()
}
