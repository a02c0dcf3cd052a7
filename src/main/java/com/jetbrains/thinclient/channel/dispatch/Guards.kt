package com.jetbrains.thinclient.channel.dispatch

/** A flag that the dispatch code reads and sets. */
object Guards {
  @Volatile
  private var active: Boolean = false

  @JvmStatic
  fun isActive(): Boolean = active

  @JvmStatic
  fun setActive(value: Boolean) {
    active = value
  }
}
