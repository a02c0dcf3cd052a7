/*
 * Defines how a client connects to a URI under a parent lifetime, optionally reporting progress to
 * a window.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.Connections.ConnectionResult
import com.intellij.remoteDev.connection.JetBrainsClientDownloadInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI

interface ClientConnector {
  suspend fun connect(
    url: URI,
    parentLifetime: Lifetime,
    progressWindow: ConnectionProgressWindow?,
  ): ConnectionResult

  /**
   * Nullable result, so callers must handle missing download information.
   */
  fun getDownloadInfo(): JetBrainsClientDownloadInfo?
}
