package com.intellij.platform.split.connection.l.y.v

import com.intellij.platform.split.connection.l.Wire
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.WireConnection
import java.net.URI

/** The protocol settings of a transport: the endpoint it is given, and the connections it opens there. */
class M(private val lifetime: Lifetime) {
  private var endpoint: URI? = null

  fun l(endpoint: URI) {
    this.endpoint = endpoint
  }

  fun l(connectionLifetime: Lifetime): WireConnection =
    WireConnection(endpoint.toString(), Wire(connectionLifetime.createNested()))
}
