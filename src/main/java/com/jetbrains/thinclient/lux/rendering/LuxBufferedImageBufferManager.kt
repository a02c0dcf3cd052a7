/*
 * Fills the base buffer manager's hooks with a translucent buffered image compatible with the
 * screen, drawn through its own Graphics2D. The base class does the sizing, scaling and disposal.
 */
package com.jetbrains.thinclient.lux.rendering

import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Transparency
import java.awt.image.BufferedImage
import javax.swing.JComponent

// Keeps the buffer in a buffered image.
internal class LuxBufferedImageBufferManager(component: JComponent) : LuxImageBufferManager<BufferedImage>(component) {
  override fun createImage(gc: GraphicsConfiguration, width: Int, height: Int): BufferedImage =
    gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT)

  override fun createGraphics(image: BufferedImage): Graphics2D = image.createGraphics()
}
