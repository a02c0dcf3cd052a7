// Stand-in for the host's rd map and list helpers.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Puts [value] under [key] for as long as [lifetime] lasts. */
fun <K : Any, V : Any> MutableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  put(key, value)
  lifetime.onTermination { remove(key) }
}

/** Adds [value], which must not be in the list yet, for as long as [lifetime] lasts. */
fun <T> MutableList<T>.addUnique(lifetime: Lifetime, value: T) {
  require(!contains(value)) { "Value is already in the list: $value" }
  add(value)
  lifetime.onTermination { remove(value) }
}
