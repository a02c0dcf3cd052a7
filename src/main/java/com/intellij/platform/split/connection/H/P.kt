package com.intellij.platform.split.connection.H

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The split connection of this client: the server it connects to, the scope its work runs in, and its two flags. */
class P {
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Volatile
  private var serverUri: URI? = null

  @Volatile
  private var first: Boolean = false

  @Volatile
  private var second: Boolean = false

  fun l(uri: URI) {
    serverUri = uri
  }

  fun l(): CoroutineScope = scope

  fun l(value: Boolean) {
    first = value
  }

  fun H(value: Boolean) {
    second = value
  }

  companion object P {
    private val instance = com.intellij.platform.split.connection.H.P()

    fun l(): com.intellij.platform.split.connection.H.P = instance
  }
}
