// Stand-in for the host's protocol model of a request to sign data with one of the agent's keys.
package com.jetbrains.codeWithMe.model

class SshSignRequest(val requesterProcess: SshRequesterProcessInfo, val keyBlob: ByteArray, val data: ByteArray) {
  override fun toString(): String = "SshSignRequest(pid=${requesterProcess.pid}, data=${data.size} bytes)"
}
