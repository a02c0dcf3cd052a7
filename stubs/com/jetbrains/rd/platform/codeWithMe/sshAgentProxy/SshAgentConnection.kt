// Stand-in for the host's connection to an SSH agent, as the agent-proxy model's calls need it.
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshRequestIdentities
import com.jetbrains.codeWithMe.model.SshSignRequest

interface SshAgentConnection {
  fun requestIdentities(request: SshRequestIdentities): List<ByteArray>

  fun sign(request: SshSignRequest): SignRequestResult
}
