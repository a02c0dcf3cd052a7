// Stand-in for the host's lifecycle usage statistics: records connection failures and reconnections.
package com.jetbrains.rd.platform.codeWithMe.statistics

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    fun onConnectionFailed(protocolVersion: String, pingDirect: Long, pingUiThread: Long) {
    }

    fun onReconnectionFailed(connectionType: String, isReconnection: Boolean, sessionType: String, pingDirect: Long, pingUiThread: Long) {
    }

    fun onReconnectionSucceeded(
      connectionType: String,
      isReconnection: Boolean,
      protocolVersion: String,
      pingDirect: Long,
      pingUiThread: Long,
      durationMs: Long,
      sessionType: String,
      linkFlowType: String?,
    ) {
    }
  }
}
