package com.intellij.platform.split.connection.model

/** What the backend host tells about itself: its session id, and whether it wants a session opened. */
data class HostInfo(val sessionId: String, val requiresSession: Boolean)
