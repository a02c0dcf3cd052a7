// Stand-in for the host's protocol model LxAffineTransform: the six matrix entries of an affine transform.
package com.jetbrains.rd.ide.model

class LxAffineTransform(
  val m00: Double,
  val m10: Double,
  val m01: Double,
  val m11: Double,
  val m02: Double,
  val m12: Double,
)
