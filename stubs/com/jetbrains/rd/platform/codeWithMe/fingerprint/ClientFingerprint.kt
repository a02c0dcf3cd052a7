// Stand-in for the host's ClientFingerprint: the fingerprint of a client's session with a backend.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI

class ClientFingerprint(fingerprint: String) : Fingerprint(fingerprint) {
  companion object {
    fun from(uri: URI, userName: String): ClientFingerprint = ClientFingerprint("$userName@$uri")
  }
}
