// Stand-in for the host's rd ViewableMap: each entry is shown to the listeners for as long as it stays in the map.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CopyOnWriteArrayList

class ViewableMap<K : Any, V : Any>(private val map: MutableMap<K, V> = LinkedHashMap()) : IMutableViewableMap<K, V>, MutableMap<K, V> by map {
  private val views = CopyOnWriteArrayList<(Lifetime, K, V) -> Unit>()
  private val entryLifetimes = HashMap<K, LifetimeDefinition>()

  override fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    views.add(handler)
    lifetime.onTermination { views.remove(handler) }
    // Entry lifetimes here are shared by all views and outlive each view's lifetime, unlike rd,
    // which nests them in it.
    map.forEach { (key, value) -> handler(entryLifetimes.getOrPut(key) { LifetimeDefinition() }, key, value) }
  }

  override fun put(key: K, value: V): V? {
    val old = map.put(key, value)
    entryLifetimes.remove(key)?.terminate()
    val entryLifetime = LifetimeDefinition().also { entryLifetimes[key] = it }
    views.forEach { it(entryLifetime, key, value) }
    return old
  }

  override fun remove(key: K): V? {
    entryLifetimes.remove(key)?.terminate()
    return map.remove(key)
  }
}
