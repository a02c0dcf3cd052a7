package com.jetbrains.thinclient.connection.errors

/** A connection failure that trying again will not mend. */
open class NonRetryableConnectionException(message: String?) : Exception(message)
