// Stand-in for the host's drag source of a thin-client project-view pane.
package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import java.awt.dnd.DragSourceDropEvent

abstract class DnDClientSource(pane: AbstractProjectViewPane) : DnDSource {
  /** The name shown for what is dragged. */
  abstract fun getName(bean: DnDDragStartBean): String?

  open fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
  }
}
