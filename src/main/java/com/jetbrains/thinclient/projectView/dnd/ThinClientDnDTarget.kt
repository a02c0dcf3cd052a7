/*
 * Lets project view tree nodes accept drops and forwards each accepted drop to the backend as a
 * model action. getSource turns the raw drag event into a ThinClientDndAttachedObject: objects
 * that are already of that type pass through, and native drops carrying a Java file list are
 * wrapped as LocalFiles. getTarget and isApplicableFor decide which node receives the drop.
 * execute then sends either the dragged node ids (DndItemsInsideSelf) or remote addresses of the
 * local files (DndFileFromClientFsToBackend). Both are sent through scheduleRunDndActionOnBackend
 * together with the pane.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.H.U
import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {

  override fun getSource(anEvent: Any): ThinClientDndAttachedObject? {
    // check that we support this source
    return extractSupportedSourceOrNull(anEvent)
  }

  override fun getTarget(targetPath: TreePath): ThinClientProjectViewNode? {
    val lastPathComponent = targetPath.lastPathComponent
    // Any other kind of tree component yields null, so it offers no drop target.
    return if (lastPathComponent is ThinClientProjectViewNode) lastPathComponent else null
  }

  override fun isApplicableFor(source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode, orderType: RdDndOrderType, actionType: RdDndActionType): Boolean {
    val selfUpdateSource = source as? ThinClientDndAttachedObject.ProjectViewItems
    // singleOrNull gives an id only when exactly one item is dragged. Dropping one node onto
    // itself is refused. When the target has no id, null also equals this value, so such targets
    // are refused for every source.
    val selfUpdateTargetId = selfUpdateSource?.ids?.singleOrNull()
    if (selfUpdateTargetId == target.id)
      return false

    // the drop is currently accepted in both cases
    return if (U.l() != null) {
      true
    } else {
      true
    }
  }

  /**
   * If the node has no descriptor, or the descriptor gives no type, Default is used.
   */
  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType = target.descriptor?.dndTargetType ?: RdDndTargetType.Default

  override fun execute(source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode, orderType: RdDndOrderType, actionType: RdDndActionType) {
    // A node without an id cannot be named in the backend action, so the drop does nothing.
    val targetNodeId = target.id ?: return

    if (source is ThinClientDndAttachedObject.ProjectViewItems) {
      // Moves inside the tree send only node ids together with the target id, action and order.
      scheduleRunDndActionOnBackend(
        DndItemsInsideSelf(source.ids, targetNodeId, actionType, orderType),
        pane
      )
      return
    }

    // stage 1. get source data needed to construct cross-domain model entity.
    if (source !is ThinClientDndAttachedObject.LocalFiles) return

    val transferable = source.filesTransferable

    // getTransferData returns Any, and `as? List<File>` checks only that the value is a List, so
    // the element type is unchecked.
    @Suppress("UNCHECKED_CAST")
    val fileList: List<File> =
      (if (transferable != null && transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
        try {
          transferable.getTransferData(DataFlavor.javaFileListFlavor) as? List<File>
        }
        catch (e: UnsupportedFlavorException) {
          null
        }
        catch (e: IOException) {
          null
        }
      } else null)
      ?: return

    // Each file's absolute path is converted, so three dropped files give three remote addresses
    // in the same order.
    val pathList = fileList.map { it.absolutePath.toRemoteFileAddress() }
    // If the transferable held an empty list, no backend action is scheduled.
    if (pathList.isEmpty()) return

    // stage 2. schedule callback to run on backend instance with the collected information
    val backendDndAction = DndFileFromClientFsToBackend(pathList, targetNodeId, actionType, orderType)
    scheduleRunDndActionOnBackend(backendDndAction, pane)
  }

  /**
   * Returns the source if it is already a [ThinClientDndAttachedObject],
   * or wraps a native drop carrying a file list into [ThinClientDndAttachedObject.LocalFiles].
   */
  private fun extractSupportedSourceOrNull(anEvent: Any?): ThinClientDndAttachedObject? {
    if (anEvent is ThinClientDndAttachedObject) {
      return anEvent
    }

    val eventInfo = anEvent as? DnDNativeTarget.EventInfo ?: return null

    // Native drops without a file list fall through to null.
    if (isFileFromLocalFileSystem(eventInfo)) {
      // the transferable originating from the client is passed on
      return ThinClientDndAttachedObject.LocalFiles(eventInfo.transferable)
    }

    return null
  }

  /**
   * Checks whether the dropped transferable carries a Java file list.
   */
  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean {
    // Files are supported.
    if (eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
      return true
    }

    return false
  }
}
