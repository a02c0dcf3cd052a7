/*
 * Application service holding the forwarding switch, the parameters granted for the whole session
 * and the last auth dialog state. Changes to the switch are broadcast on the listener topic.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

class SshAgentForwardingSettings {
  private var lastDialogAuthState: AuthDialogState? = null

  var forwardingEnabled: Boolean = false
    set(value) {
      // Returns early when the value is unchanged, so subscribers hear only real changes. They are
      // called synchronously on the setting thread.
      if (field == value) return
      field = value
      ApplicationManager.getApplication().messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingEnabledChanged(value)
    }

  /** The parameters the user allowed for the whole session. */
  var currentSessionParams: ConnectionParams? = null

  /**
   * Gives only the session-wide parameters, and is null until they are set.
   */
  val connectionParams: ConnectionParams?
    get() = currentSessionParams

  fun getLastDialogAuthState(): AuthDialogState? = lastDialogAuthState

  fun setLastDialogAuthState(state: AuthDialogState) {
    lastDialogAuthState = state
  }

  companion object {
    fun getInstance(): SshAgentForwardingSettings =
      ApplicationManager.getApplication().getService(SshAgentForwardingSettings::class.java)
  }
}
