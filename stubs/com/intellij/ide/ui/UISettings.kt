// Stand-in for the host's UISettings: the appearance settings and the text rendering they ask for.
package com.intellij.ide.ui

import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints

class UISettings {
  companion object {
    /** Whether tooltips are shown as the IDE's help tooltips. */
    @JvmStatic
    val isIdeHelpTooltipEnabled: Boolean
      get() = true

    @JvmStatic
    fun getEditorFractionalMetricsHint(): Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF

    @JvmStatic
    fun setupAntialiasing(g: Graphics) {
      (g as? Graphics2D)?.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                          AntialiasingType.getKeyForCurrentScope(false))
    }
  }
}
