// Stand-in for the host's protocol model LxGradientPaint: a two-colour gradient.
package com.jetbrains.rd.ide.model

class LxGradientPaint(
  val point1: LxPoint,
  val color1: LxColor,
  val point2: LxPoint,
  val color2: LxColor,
  val isCyclic: Boolean,
) : LxPaint()
