// Stand-in for the host's protocol model RemoteTextRenderingProperties: the client's text rendering settings and font metrics.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntiAliasing

class RemoteTextRenderingProperties(
  val antiAliasingUI: LxTextAntiAliasing,
  val fractionalMetricsUI: Boolean,
  val antiAliasingEditor: LxTextAntiAliasing,
  val fractionalMetricsEditor: Boolean,
  val fontMetrics: List<FontMetrics>,
)
