// Stand-in for the host's rd Lifetime: a scope that ends once and then runs its termination actions, newest first.
package com.jetbrains.rd.util.lifetime

abstract class Lifetime {
  abstract val status: LifetimeStatus

  val isAlive: Boolean get() = status == LifetimeStatus.Alive

  /** Runs [action] when this lifetime ends (at once if it has ended already). */
  abstract fun onTermination(action: () -> Unit)

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

val Lifetime.isNotAlive: Boolean get() = !isAlive
