package com.jetbrains.thinclient.connection

/** The settings the client shakes hands with. */
class ClientHandshakeSettings(private val clientVersion: String) {
  fun toHandshakeOptions(): HandshakeOptions = HandshakeOptions(clientVersion)

  /** What the client offers in the handshake. */
  data class HandshakeOptions(val clientVersion: String)

  companion object {
    fun current(): ClientHandshakeSettings = ClientHandshakeSettings(System.getProperty("java.version"))
  }
}
