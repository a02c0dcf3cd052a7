// Stand-in for the host's conversions between AWT values and the remote rendering's models.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxAffineTransform
import com.jetbrains.rd.ide.model.LxCompositeStateChange
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxDimension
import com.jetbrains.rd.ide.model.LxFont
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRectangle
import com.jetbrains.rd.ide.model.LxShape
import com.jetbrains.rd.ide.model.LxStroke
import com.jetbrains.rd.platform.colors.toColor
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Composite
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.Point
import java.awt.Rectangle
import java.awt.Shape
import java.awt.Stroke
import java.awt.geom.AffineTransform
import java.awt.geom.Path2D
import java.awt.geom.PathIterator
import java.awt.geom.Point2D

fun LxDimension.fromLx(): Dimension = Dimension(width, height)

fun Dimension.toLx(): LxDimension = LxDimension(width, height)

fun Point.toLx(): LxPoint = LxPoint(x.toDouble(), y.toDouble())

fun LxPoint.fromLxDouble(): Point2D = Point2D.Double(x, y)

fun LxRectangle.fromLx(): Rectangle = Rectangle(x, y, width, height)

fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type)

fun LxFont.fromLx(): Font = Font(name, style, 1).deriveFont(size)

fun LxAffineTransform.fromLx(): AffineTransform = AffineTransform(m00, m10, m01, m11, m02, m12)

fun LxStroke.fromLx(): Stroke = BasicStroke(width, cap, join, miterLimit, dash, dashPhase)

fun LxCompositeStateChange.fromLx(): Composite =
  xorColor?.let { XorCompositeStub(it.toColor()) } ?: AlphaComposite.getInstance(rule, alpha)

fun LxShape.fromLx(): Shape {
  val path = Path2D.Double(windingRule)
  var offset = 0
  for (type in segmentTypes) {
    val c = coordinates
    when (type) {
      PathIterator.SEG_MOVETO -> path.moveTo(c[offset], c[offset + 1]).also { offset += 2 }
      PathIterator.SEG_LINETO -> path.lineTo(c[offset], c[offset + 1]).also { offset += 2 }
      PathIterator.SEG_QUADTO -> path.quadTo(c[offset], c[offset + 1], c[offset + 2], c[offset + 3]).also { offset += 4 }
      PathIterator.SEG_CUBICTO -> path.curveTo(c[offset], c[offset + 1], c[offset + 2], c[offset + 3], c[offset + 4], c[offset + 5])
        .also { offset += 6 }
      PathIterator.SEG_CLOSE -> path.closePath()
    }
  }
  return path
}

/** Whether the backend laid this character out with the client's own font metrics (the client reports the ASCII ones). */
fun metricsAreSyncedFor(char: Char): Boolean = char.code < 128
