// Stand-in for the host's protocol model LxWindow: a remote panel that is a window of its own.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdId

class LxWindow(rdid: RdId, location: String, layoutSource: LuxLayoutSource, graphics: LxGraphics) :
  LxPanel(rdid, location, layoutSource, graphics)
