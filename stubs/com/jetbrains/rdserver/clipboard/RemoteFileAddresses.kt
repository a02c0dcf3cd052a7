// Stand-in for the host's conversion of a client path to a remote file address.
package com.jetbrains.rdserver.clipboard

import com.jetbrains.rd.ide.model.RemoteFileAddress

fun String.toRemoteFileAddress(): RemoteFileAddress = RemoteFileAddress(this)
