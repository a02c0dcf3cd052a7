package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.l.Wire

/** A connection to the backend, known by its name, over a wire. */
class WireConnection(private val name: String, private val wire: Wire) {
  fun getName(): String = name

  fun l(): Wire = wire
}
