package com.jetbrains.thinclient.connection.errors

/** The connection to the backend failed. */
class ConnectionFailedException(message: String?) : Exception(message)
