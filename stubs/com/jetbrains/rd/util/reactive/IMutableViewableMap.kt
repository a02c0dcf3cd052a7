// Stand-in for the host's rd IMutableViewableMap: a map whose listeners see each key that is added or changed.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IMutableViewableMap<K : Any, V : Any> : MutableMap<K, V> {
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit)
}
