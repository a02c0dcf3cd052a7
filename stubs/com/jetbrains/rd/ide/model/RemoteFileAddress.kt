// Stand-in for the host's protocol model of a file address on the client, as the backend sees it.
package com.jetbrains.rd.ide.model

class RemoteFileAddress(val path: String)
