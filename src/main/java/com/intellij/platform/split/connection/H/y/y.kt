package com.intellij.platform.split.connection.H.y

/** A connection failure that is not retried. */
class y(message: String?) : RuntimeException(message)
