// Stand-in for the host's rd SequentialLifetimes: each next lifetime ends the one before it.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  fun next(): LifetimeDefinition {
    terminateCurrent()
    return LifetimeDefinition(parent).also { current = it }
  }

  fun terminateCurrent() {
    current?.terminate()
    current = null
  }
}
