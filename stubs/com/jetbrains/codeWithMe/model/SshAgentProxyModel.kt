// Stand-in for the host's protocol model through which the backend asks the frontend's SSH agent for keys and signatures.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

class SshAgentProxyModel {
  val enabled = Property(false)
  val requestIdentities = RdCall<SshRequestIdentities, List<ByteArray>>()
  val signRequest = RdCall<SshSignRequest, SignRequestResult>()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }
