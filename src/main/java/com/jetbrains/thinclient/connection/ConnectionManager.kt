/*
 * Connects a thin client session and logs on its behalf, prefixing each message with the session
 * name. connectSession opens the transport first, then builds protocolSettings on the same
 * lifetime, so both end with that lifetime.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.l.y.v.M
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import kotlin.time.Duration

/** Connects the session of a thin client connection, one connection lifetime after another. */
class ConnectionManager(context: ThinClientConnection) {
  val session: ThinClientSession = context.session
  /**
   * Parented to the connection's lifetime, so every lifetime it hands out ends when that one ends.
   */
  val lifetimes: SequentialLifetimes = SequentialLifetimes(context.lifetime)

  fun logWithClient(logger: Logger, message: String, cause: Throwable? = null) {
    logger.info(session.getName() + " " + message, cause)
  }

  suspend fun connectSession(lifetime: Lifetime, info: ConnectionInfo) {
    val protocolSettings = M(lifetime)
    protocolSettings.l(TransportConnector.connect(lifetime, info, null).l())
    session.l(protocolSettings.l(lifetime))
  }

  fun logReconnectionSucceeded(elapsed: Duration) {
    logWithClient(LOG, elapsed.toString())
  }

  companion object {
    val LOG: Logger = Logger.getInstance(ConnectionManager::class.java)
  }
}
