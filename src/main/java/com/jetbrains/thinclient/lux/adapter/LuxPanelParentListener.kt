package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

// Passes the panel's position on to its model when the panel moves to another parent or is shown.
internal class LuxPanelParentListener(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    if (!lifetime.isAlive) return
    if (e.changeFlags and (HierarchyEvent.PARENT_CHANGED or HierarchyEvent.SHOWING_CHANGED).toLong() == 0L) return
    if (panel.isShowing) panel.adapter.updatePositionForModel()
  }
}
