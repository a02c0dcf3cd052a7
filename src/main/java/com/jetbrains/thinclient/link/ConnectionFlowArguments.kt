package com.jetbrains.thinclient.link

import java.net.URI

/** Who connects, and to where. */
data class ConnectionFlowArguments(val userName: String, val url: URI)
