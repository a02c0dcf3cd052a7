// Stand-in for the host's Fingerprint: marks the logs of one client session.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

open class Fingerprint(val fingerprint: String)
