// Stand-in for the host's LuxGraphicsState: the graphics state that the remote rendering's state changes build up.
package com.jetbrains.rd.platform.codeWithMe.lux.awt

import com.jetbrains.rd.ide.model.LxTextAntiAliasing
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Composite
import java.awt.Font
import java.awt.Paint
import java.awt.Shape
import java.awt.Stroke
import java.awt.geom.AffineTransform

class LuxGraphicsState {
  val foregroundColor: Color
    get() = paint as? Color ?: Color.BLACK
  var backgroundColor: Color = Color.WHITE
  val transform: AffineTransform = AffineTransform()
  var userClip: Shape? = null
  var font: Font? = null
  var fractionalMetrics: Boolean = false
  var textAliasing: LxTextAntiAliasing = LxTextAntiAliasing.Default
  var composite: Composite = AlphaComposite.SrcOver
  var stroke: Stroke = BasicStroke()
  var paint: Paint = Color.BLACK

  fun clear() {
    backgroundColor = Color.WHITE
    transform.setToIdentity()
    userClip = null
    font = null
    fractionalMetrics = false
    textAliasing = LxTextAntiAliasing.Default
    composite = AlphaComposite.SrcOver
    stroke = BasicStroke()
    paint = Color.BLACK
  }
}
