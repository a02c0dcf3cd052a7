package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.wire.stats.WireStats

// The client side of the remote panel rendering: the images of the panels, and the wire statistics while collected.
class LuxClientService {
  private val imageCache = LuxImageCache()

  var wireStats: WireStats? = null

  fun getImageCache(): LuxImageCache = imageCache

  companion object {
    fun getInstance(): LuxClientService = service()
  }
}
