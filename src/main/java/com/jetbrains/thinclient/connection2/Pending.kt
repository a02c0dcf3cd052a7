package com.jetbrains.thinclient.connection2

/** A connection is already being made. */
object Pending
