package com.jetbrains.thinclient.connection

/** The parameters a connection was made with; the protocol version and connection type are read through [P] and [H]. */
class ConnectionParameters(private val protocolVersion: String, private val connectionType: String, val sessionType: String) {
  fun P(): String = protocolVersion

  fun H(): String = connectionType
}
