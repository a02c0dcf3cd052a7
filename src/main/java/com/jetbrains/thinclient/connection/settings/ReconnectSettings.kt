package com.jetbrains.thinclient.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** How the client reconnects to a backend. */
class ReconnectSettings(val reconnectDelay: Duration) {
  companion object {
    private val instance = ReconnectSettings(5.seconds)

    fun getInstance(): ReconnectSettings = instance
  }
}
