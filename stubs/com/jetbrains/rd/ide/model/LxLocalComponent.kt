// Stand-in for the host's protocol model LxLocalComponent: a component of a remote panel that the frontend makes itself.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

open class LxLocalComponent(val location: String) {
  val bounds: IOptProperty<LxRectangle> = OptProperty()
  val visible: IOptProperty<Boolean> = OptProperty()
}
