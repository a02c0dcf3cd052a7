package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

/** Probes the address of a connection while a session is being established on it. */
class ConnectionProbe(private val info: ConnectionInfo, private val scope: CoroutineScope) {
  suspend fun run() {
  }
}
