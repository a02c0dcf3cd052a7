/*
 * Forces a disconnect in one step: a coroutine cancel on what the current split connection
 * returns.
 */
package com.jetbrains.thinclient.ui

import com.jetbrains.thinclient.connection.split.SplitConnectionProvider
import kotlinx.coroutines.cancel

/** Ends the client's connection. */
object DisconnectHelper {
  fun forceDisconnect() {
    SplitConnectionProvider.currentConnection().l().cancel()
  }
}
