package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import java.awt.Graphics2D

// Told what the renderer does with its bitmap buffer.
interface LuxRendererListener {
  fun afterBitmapBufferCreated() {
  }

  fun afterDrawOperationAppliedOnBuffer(drawOperation: LxDrawOperation) {
  }

  fun afterBitmapBufferDrawn(g: Graphics2D) {
  }
}
