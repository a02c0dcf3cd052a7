// Stand-in for the host's protocol model LxLinearGradientPaint: a multi-stop linear gradient.
package com.jetbrains.rd.ide.model

class LxLinearGradientPaint(
  val startPoint: LxPoint,
  val endPoint: LxPoint,
  val fractions: FloatArray,
  val colors: List<LxColor>,
  val cycleMode: Int,
  val colorSpace: Int,
  val transform: LxAffineTransform,
) : LxPaint()
