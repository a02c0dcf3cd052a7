// Stand-in for the host's protocol model LxPanel: a panel rendered on the backend and shown on the frontend.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

open class LxPanel(
  val rdid: RdId,
  val location: String,
  val layoutSource: LuxLayoutSource,
  val graphics: LxGraphics,
) {
  val minimumSize: IOptProperty<LxDimension> = OptProperty()
  val maximumSize: IOptProperty<LxDimension> = OptProperty()
  val preferredSize: IOptProperty<LxDimension> = OptProperty()
  val cursor: IOptProperty<LxCursor> = OptProperty()
  val localComponents: IMutableViewableMap<Int, LxLocalComponent> = ViewableMap()
  val graphicsConfiguration: IOptProperty<LxGraphicsConfiguration> = OptProperty()
  val visible: IOptProperty<Boolean> = OptProperty()
  val position: IOptProperty<LxPoint> = OptProperty()
  val size: IOptProperty<LxDimension> = OptProperty()
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
}
