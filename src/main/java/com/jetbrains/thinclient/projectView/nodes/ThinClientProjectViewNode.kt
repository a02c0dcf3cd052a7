package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdProjectViewNode

/** A node of a thin-client project view, standing for the backend's node [descriptor]. */
class ThinClientProjectViewNode(
  project: Project,
  val descriptor: RdProjectViewNode?,
  val virtualFile: VirtualFile? = null,
) : AbstractTreeNode<RdProjectViewNode?>(project, descriptor) {
  val id: Int? get() = descriptor?.id

  val name: String get() = descriptor?.name ?: ""

  override fun toString(): String = name
}
