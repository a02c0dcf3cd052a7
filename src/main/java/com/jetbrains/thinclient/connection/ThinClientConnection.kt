package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime

/** A thin client's connection to a backend: its lifetime, session, parameters and pings. */
class ThinClientConnection(
  val lifetime: Lifetime,
  val session: ThinClientSession,
  val connectionParameters: ConnectionParameters,
  val pingTracker: PingTracker,
)
