/*
 * Answers SSH agent requests by passing them to a JSch agent proxy. An identities request returns
 * the blob of each key the proxy lists, and a sign request always returns a success result holding
 * the proxy's signature bytes.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshRequestIdentities
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

class SshAgentConnectionOverProxy(private val agentProxy: AgentProxy) : SshAgentConnection {
  override fun requestIdentities(request: SshRequestIdentities): List<ByteArray> =
    agentProxy.identities.map { it.blob }

  override fun sign(request: SshSignRequest): SignRequestResult =
    SuccessSignRequestResult(agentProxy.sign(request.keyBlob, request.data))
}
