package com.intellij.platform.split.connection.l

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** The wire of a connection, open while its lifetime lasts. */
class Wire(private val lifetime: LifetimeDefinition) {
  fun Y() {
    lifetime.terminate()
  }
}
