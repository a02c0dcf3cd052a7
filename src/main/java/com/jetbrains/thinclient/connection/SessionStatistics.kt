package com.jetbrains.thinclient.connection

/** What the statistics tell about a session. */
data class SessionStatistics(val connectionType: String, val sessionType: String)
