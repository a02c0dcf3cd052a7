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

/** The value of the property, or [default] while it has none. */
fun <T : Any> IOptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
