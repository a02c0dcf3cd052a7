package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI

/** Opens the transport to a backend. */
object TransportConnector {
  suspend fun connect(lifetime: Lifetime, info: ConnectionInfo, progressWindow: ConnectionProgressWindow?): Transport =
    Transport(info.uri)

  /** An open transport, giving the endpoint it reaches. */
  class Transport(private val endpoint: URI) {
    fun l(): URI = endpoint
  }
}
