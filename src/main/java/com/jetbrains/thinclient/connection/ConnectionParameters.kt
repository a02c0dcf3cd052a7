package com.jetbrains.thinclient.connection

/** The parameters a connection was made with. */
class ConnectionParameters(val protocolVersion: String, val connectionType: String, val sessionType: String) {
  fun P(): String = protocolVersion

  fun H(): String = connectionType
}
