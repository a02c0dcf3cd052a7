package com.jetbrains.thinclient.lux.rendering

import java.awt.Graphics2D
import java.awt.Transparency
import java.awt.image.VolatileImage
import javax.swing.JComponent
import kotlin.math.ceil

// Keeps the buffer in an accelerated volatile image.
internal class LuxVolatileImageBufferManager(private val component: JComponent) : LuxBufferManager {
  private var buffer: VolatileImage? = null
  private var scaleX = 1.0
  private var scaleY = 1.0

  override fun hasBuffer(): Boolean = buffer != null

  override fun recreateBuffer(): Boolean {
    val gc = component.graphicsConfiguration ?: return false
    scaleX = gc.defaultTransform.scaleX
    scaleY = gc.defaultTransform.scaleY
    val width = ceil(component.width * scaleX).toInt()
    val height = ceil(component.height * scaleY).toInt()
    if (width <= 0 || height <= 0) return false
    buffer?.flush()
    buffer = gc.createCompatibleVolatileImage(width, height, Transparency.TRANSLUCENT)
    return true
  }

  override fun createGraphics(): Graphics2D? = buffer?.createGraphics()?.apply { scale(scaleX, scaleY) }

  override fun draw(g: Graphics2D) {
    val image = buffer ?: return
    g.drawImage(image, 0, 0, component.width, component.height, null)
  }

  override fun getBufferSizeInBytes(): Long = buffer?.let { it.width.toLong() * it.height * 4 } ?: 0L

  override fun dispose() {
    buffer?.flush()
    buffer = null
  }
}
