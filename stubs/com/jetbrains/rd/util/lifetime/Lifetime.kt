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

  /** Runs [action] if this lifetime is still alive. */
  fun <T> executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

  /** Runs [opening] now and [terminationAction] when this lifetime ends, if it is still alive. */
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? =
    if (isAlive) bracketOrThrow(opening, terminationAction) else null

  /** A coroutine scope that is cancelled when this lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  /** Runs [opening] while this lifetime is alive, and [terminationAction] once it ends. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    if (!isAlive) throw IllegalStateException("lifetime has ended")
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()

    /** Runs [block] with a new lifetime that ends when the block does. */
    inline fun <T> using(block: (Lifetime) -> T): T {
      val definition = LifetimeDefinition()
      try {
        return block(definition)
      }
      finally {
        definition.terminate()
      }
    }
  }
}

val Lifetime.isNotAlive: Boolean get() = !isAlive
