package com.jetbrains.thinclient.lux.rendering

import java.awt.Graphics2D

// Holds the bitmap that the remote draw operations are applied on, sized to the component at the screen's scale.
internal interface LuxBufferManager {
  fun hasBuffer(): Boolean

  /** Makes a new, empty buffer for the component's current size; false when there is nothing to make it for. */
  fun recreateBuffer(): Boolean

  fun createGraphics(): Graphics2D?

  fun draw(g: Graphics2D)

  fun getBufferSizeInBytes(): Long

  fun dispose()
}
