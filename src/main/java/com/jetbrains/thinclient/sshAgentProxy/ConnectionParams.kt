/*
 * Holds the forwarding type and SSH key paths, where a key path the user gives takes priority over
 * one that was found automatically.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize

class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.LocalAgent,
  var filePath: String? = null,
  var autodetectedKeyPath: String? = null,
) {
  var keyPath: String
    get() = filePath ?: ""
    set(value) {
      filePath = value
    }

  /**
   * A null or blank file path falls back to the autodetected path, and then to the empty string.
   */
  val resolvedKeyPath: String
    get() = filePath.nullize(true) ?: autodetectedKeyPath ?: ""

  override fun toString(): String = "ConnectionParams(forwardingType=$forwardingType, filePath=$filePath, autodetectedKeyPath=$autodetectedKeyPath)"
}
