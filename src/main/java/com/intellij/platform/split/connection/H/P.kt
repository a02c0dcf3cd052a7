package com.intellij.platform.split.connection.H

class P {
  fun l(): Any? = null

  companion object P {
    private val instance = com.intellij.platform.split.connection.H.P()

    fun l(): com.intellij.platform.split.connection.H.P = instance
  }
}
