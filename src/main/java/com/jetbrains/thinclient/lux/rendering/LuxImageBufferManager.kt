/*
 * Keeps one device-pixel image as the drawing buffer. recreateBuffer sizes it to the component at
 * the screen's scale, createGraphics hands out a Graphics2D scaled back to component units, and
 * draw paints it into the component's logical bounds. Until recreateBuffer succeeds,
 * createGraphics returns null, draw does nothing and the size is zero.
 */
package com.jetbrains.thinclient.lux.rendering

import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import javax.swing.JComponent
import kotlin.math.ceil

// Keeps the buffer in an image of the component's screen, sized to the component at the screen's scale; the kind of
// image is the subclass's.
internal abstract class LuxImageBufferManager<I : Image>(private val component: JComponent) : LuxBufferManager {
  private var buffer: I? = null
  private var scaleX = 1.0
  private var scaleY = 1.0

  protected abstract fun createImage(gc: GraphicsConfiguration, width: Int, height: Int): I

  protected abstract fun createGraphics(image: I): Graphics2D

  override fun hasBuffer(): Boolean = buffer != null

  override fun recreateBuffer(): Boolean {
    val gc = component.graphicsConfiguration ?: return false
    scaleX = gc.defaultTransform.scaleX
    scaleY = gc.defaultTransform.scaleY
    // Example: a 101 by 50 component at scale 1.25 gives ceil(126.25) = 127 by ceil(62.5) = 63
    // device pixels.
    val width = ceil(component.width * scaleX).toInt()
    val height = ceil(component.height * scaleY).toInt()
    // For an empty or unlaid component this returns false and keeps the old buffer, although the
    // scale fields are already updated.
    if (width <= 0 || height <= 0) return false
    buffer?.flush()
    buffer = createImage(gc, width, height)
    return true
  }

  override fun createGraphics(): Graphics2D? = buffer?.let { createGraphics(it) }?.apply { scale(scaleX, scaleY) }

  override fun draw(g: Graphics2D) {
    val image = buffer ?: return
    g.drawImage(image, 0, 0, component.width, component.height, null)
  }

  override fun getBufferSizeInBytes(): Long = buffer?.let { it.getWidth(null).toLong() * it.getHeight(null) * 4 } ?: 0L

  override fun dispose() {
    buffer?.flush()
    buffer = null
  }
}
