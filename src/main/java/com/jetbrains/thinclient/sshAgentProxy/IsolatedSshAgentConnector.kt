package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File

/** An SSH agent of the client's own, holding only the keys added to it, run from the binaries in [agentDirectory]. */
class IsolatedSshAgentConnector private constructor(
  private val askPassEnvironment: Map<String, String>,
  private val agentDirectory: () -> File,
) : Connector {
  private val keys = ArrayList<File>()

  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean = agentDirectory().isDirectory

  override fun query(buffer: Buffer) {
    throw AgentProxyException("the isolated SSH agent is not running")
  }

  fun clearKeys() {
    keys.clear()
  }

  fun addSshKey(keyFile: File) {
    keys.add(keyFile)
  }

  companion object {
    /** The environment that lets the agent ask the IDE for a key's passphrase. */
    fun createIdeaAskPassSupport(): Map<String, String> = emptyMap()

    fun createConnector(askPassSupport: Map<String, String>, agentDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPassSupport, agentDirectory)
  }
}
