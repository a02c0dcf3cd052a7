// Stand-in for the host's rd reactive helper functions.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Handles the first value only, then stops listening. */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = LifetimeDefinition(lifetime)
  advise(once) {
    if (once.isAlive) {
      once.terminate()
      handler(it)
    }
  }
}

fun ISignal<Unit>.fire() = fire(Unit)
