/*
 * Forwarding mode kept in connection parameters, which default to LocalAgent.
 */
package com.jetbrains.thinclient.sshAgentProxy

enum class ForwardingType {
  LocalAgent,
  SpecifiedKey,
}
