package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection2.ClientConnector
import java.net.URI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** Connects to each link it is asked to, one connection at a time. */
class LinkConnectionLoop(val userName: String) {
  private val job = Job()

  fun terminate() {
    job.cancel()
  }

  suspend fun trackConnection(connectionFlow: MutableStateFlow<ConnectionInfo>, connector: ClientConnector): Nothing =
    connector.connectWithUser(connectionFlow, userName)

  /** A running connection: the address it follows and the job that runs it. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionInfo>, val job: Job)

  class NewConnection(val url: URI) : LinkRequest

  object Disconnect : LinkRequest

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}
