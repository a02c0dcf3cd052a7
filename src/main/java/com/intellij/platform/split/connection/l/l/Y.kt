/*
 * Y.l is a suspend function that takes the wire state, the handshake options and the connection,
 * and always returns a new J.
 */
package com.intellij.platform.split.connection.l.l

import com.jetbrains.thinclient.connection.ClientHandshakeSettings
import com.jetbrains.thinclient.connection.SessionWireState
import com.jetbrains.thinclient.connection.WireConnection

/** The client's handshake over a new connection. */
object Y {
  @JvmStatic
  suspend fun l(state: SessionWireState, options: ClientHandshakeSettings.HandshakeOptions, connection: WireConnection): Any? = J()
}
