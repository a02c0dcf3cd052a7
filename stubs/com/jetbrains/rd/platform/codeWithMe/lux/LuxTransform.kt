// Stand-in for the host's LuxTransform: transforms shapes of the remote rendering.
package com.jetbrains.rd.platform.codeWithMe.lux

import java.awt.Shape
import java.awt.geom.AffineTransform

object LuxTransform {
  fun transformShape(shape: Shape?, transform: AffineTransform): Shape? = shape?.let { transform.createTransformedShape(it) }
}
