/*
 * Shows the backend's project-view model as a Swing tree model. Children are read on demand from
 * the binding's children map by parent id. Each id is wrapped once in a cached node, so Swing gets
 * the same object on every call. invalidate drops that cache and makes listeners reload from the
 * root, while refresh reports changes only on the given paths.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.rd.ide.model.RdProjectViewNode
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The tree of the backend's project-view nodes, one node object per node id. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()
  /**
   * Holds one node object per id, so tree paths and getIndexOfChild's lookup keep matching between
   * calls.
   */
  private val nodes = ConcurrentHashMap<Int, ThinClientProjectViewNode>()

  private fun node(model: RdProjectViewNode): ThinClientProjectViewNode =
    nodes.getOrPut(model.id) { ThinClientProjectViewNode(binding.project, model) }

  /**
   * A parent that is not a project-view node, or has no id, or has no entry in the children map,
   * gets an empty list.
   */
  private fun childModels(parent: Any?): List<RdProjectViewNode> =
    (parent as? ThinClientProjectViewNode)?.id?.let { binding.model.children[it] }.orEmpty()

  override fun getRoot(): Any = node(binding.model.root)

  /**
   * An index past the end of the children list throws IndexOutOfBoundsException.
   */
  override fun getChild(parent: Any?, index: Int): Any = node(childModels(parent)[index])

  override fun getChildCount(parent: Any?): Int = childModels(parent).size

  override fun isLeaf(node: Any?): Boolean = getChildCount(node) == 0

  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {
  }

  /**
   * Wraps every child through the cache and returns -1 when child is not among them.
   */
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = childModels(parent).map(::node).indexOf(child)

  override fun addTreeModelListener(listener: TreeModelListener) {
    listeners.add(listener)
  }

  override fun removeTreeModelListener(listener: TreeModelListener) {
    listeners.remove(listener)
  }

  /** Forgets the nodes and reloads the whole tree. */
  fun invalidate() {
    nodes.clear()
    // The root is built after the cache is cleared, so the event carries a fresh root node.
    val event = TreeModelEvent(this, arrayOf(getRoot()))
    listeners.forEach { it.treeStructureChanged(event) }
  }

  /** Reloads the nodes at [paths]: their presentation, or with [structure] also their children. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val event = TreeModelEvent(this, path)
      listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
    }
  }

  /**
   * Runs the action at once on the event dispatch thread, and otherwise queues it for that thread.
   */
  fun runOrInvokeLater(action: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) action() else SwingUtilities.invokeLater(action)
  }
}
