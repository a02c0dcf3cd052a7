/*
 * Fills the base buffer manager's hooks with a translucent volatile image compatible with the
 * screen. The base class does the sizing, scaling and disposal.
 */
package com.jetbrains.thinclient.lux.rendering

import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Transparency
import java.awt.image.VolatileImage
import javax.swing.JComponent

// Keeps the buffer in an accelerated volatile image.
internal class LuxVolatileImageBufferManager(component: JComponent) : LuxImageBufferManager<VolatileImage>(component) {
  override fun createImage(gc: GraphicsConfiguration, width: Int, height: Int): VolatileImage =
    gc.createCompatibleVolatileImage(width, height, Transparency.TRANSLUCENT)

  override fun createGraphics(image: VolatileImage): Graphics2D = image.createGraphics()
}
