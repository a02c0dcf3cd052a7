package com.jetbrains.thinclient.link

/** How the current connection was started, as the statistics report it; null when not through a link. */
@Volatile
var remDevLinkFlowType: String? = null
