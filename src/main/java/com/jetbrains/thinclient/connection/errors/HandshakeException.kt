package com.jetbrains.thinclient.connection.errors

/** The handshake with the backend failed. */
class HandshakeException(message: String) : Exception(message)
