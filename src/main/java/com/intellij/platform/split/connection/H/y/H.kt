package com.intellij.platform.split.connection.H.y

/** A connection failure after which the connection is tried again. */
class H(message: String?) : RuntimeException(message)
