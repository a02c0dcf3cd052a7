package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.reactive.Property

/** The last pings to the backend, directly and through the UI thread, in milliseconds. */
class PingTracker {
  val pingDirect: Property<Long> = Property(0L)
  val pingUiThread: Property<Long> = Property(0L)
}
