package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation

/** Handles the client side of a session; [call] is its resumable entry, re-entered by [ResumableCall]. */
class ClientSessionHandler {
  companion object {
    @JvmStatic
    fun call(handler: ClientSessionHandler, first: Any?, second: Any?, third: Any?, fourth: Any?,
             continuation: Continuation<*>): Any? = null
  }
}
