// Stand-in for the host's protocol model LxStroke: a basic stroke.
package com.jetbrains.rd.ide.model

class LxStroke(
  val width: Float,
  val cap: Int,
  val join: Int,
  val miterLimit: Float,
  val dash: FloatArray?,
  val dashPhase: Float,
)
