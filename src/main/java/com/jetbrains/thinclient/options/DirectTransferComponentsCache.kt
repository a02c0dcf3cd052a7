package com.jetbrains.thinclient.options

/**
 * The components most recently received from the backend, newest first. A component pushed out by newer ones
 * is handed to its release action, which frees it when it is not shown.
 */
class DirectTransferComponentsCache(private val capacity: Int = 10) {
  private val entries = LinkedHashMap<Any, () -> Unit>()

  fun putAsFirst(component: Any, release: () -> Unit) {
    val evicted = synchronized(entries) {
      entries.remove(component)
      val newest = LinkedHashMap(entries)
      entries.clear()
      entries[component] = release
      entries.putAll(newest)
      val overflow = entries.entries.drop(capacity).map { it.key to it.value }
      overflow.forEach { entries.remove(it.first) }
      overflow
    }
    evicted.forEach { it.second() }
  }

  fun remove(component: Any) {
    synchronized(entries) { entries.remove(component) }
  }

  operator fun contains(component: Any): Boolean = synchronized(entries) { component in entries }
}
