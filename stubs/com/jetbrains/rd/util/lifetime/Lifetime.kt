// Stand-in for the host's rd Lifetime: a scope that ends once and then runs its termination actions, newest first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifetime {
  abstract val status: LifetimeStatus

  val isAlive: Boolean get() = status == LifetimeStatus.Alive

  /** Runs [action] when this lifetime ends (at once if it has ended already). */
  abstract fun onTermination(action: () -> Unit)

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  /** A coroutine scope that is cancelled when this lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

val Lifetime.isNotAlive: Boolean get() = !isAlive
