package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.l.U
import com.intellij.platform.split.connection.l.Z

/** The client's session with a backend: its name, statistics, and the connection bound to it. */
class ThinClientSession(
  private val name: String,
  val statistics: SessionStatistics,
  val pingStatistics: PingTracker,
) {
  private val wireState = SessionWireState(U)

  @Volatile
  private var connection: WireConnection? = null

  fun getName(): String = name

  fun l(): SessionWireState = wireState

  fun l(connection: WireConnection) {
    this.connection = connection
    wireState.value = Z
  }
}
