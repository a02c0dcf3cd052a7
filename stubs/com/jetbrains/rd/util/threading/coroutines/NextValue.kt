// Stand-in for the host's rd nextValue: suspends until a source gives a value that meets the condition.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ISource<T>.nextValue(lifetime: Lifetime = Lifetime.Eternal, condition: (T) -> Boolean = { true }): T =
  suspendCancellableCoroutine { continuation ->
    val listening = LifetimeDefinition(lifetime)
    continuation.invokeOnCancellation { listening.terminate() }
    advise(listening) {
      if (listening.isAlive && condition(it)) {
        listening.terminate()
        continuation.resume(it)
      }
    }
  }
