/*
 * Decodes a panel's image the first time it is asked for and keeps it under its panel and image
 * id. Later calls return the stored copy until clear drops the whole panel.
 */
package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxImage
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

// The decoded images of each remote panel, by image id.
class LuxImageCache {
  private val images = ConcurrentHashMap<Long, ConcurrentHashMap<Long, BufferedImage>>()

  fun getCachedImage(luxId: Long, image: LxImage): BufferedImage? {
    val panelImages = images.getOrPut(luxId) { ConcurrentHashMap() }
    panelImages[image.id]?.let { return it }
    // A decode that yields null is not stored, so the next call for the same image decodes again.
    val decoded = ImageIO.read(ByteArrayInputStream(image.data)) ?: return null
    panelImages[image.id] = decoded
    return decoded
  }

  fun clear(luxId: Long) {
    images.remove(luxId)
  }
}
