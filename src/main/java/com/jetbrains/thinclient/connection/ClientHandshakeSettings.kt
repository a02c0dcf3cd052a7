package com.jetbrains.thinclient.connection

/** The settings the client shakes hands with. */
class ClientHandshakeSettings {
  fun toHandshakeOptions(): HandshakeOptions = HandshakeOptions()

  /** What the client offers in the handshake. */
  class HandshakeOptions

  companion object {
    private val current = ClientHandshakeSettings()

    fun current(): ClientHandshakeSettings = current
  }
}
