package com.jetbrains.thinclient.options

/**
 * The components most recently received from the backend. A component pushed out by newer ones
 * is handed to its release action, which frees it when it is not shown.
 */
class DirectTransferComponentsCache(private val capacity: Int = 10) {
  /** Oldest first: a component put again moves to the end. */
  private val entries = LinkedHashMap<Any, () -> Unit>()

  fun putAsFirst(component: Any, release: () -> Unit) {
    val evicted = ArrayList<() -> Unit>()
    synchronized(entries) {
      entries.remove(component)
      entries[component] = release
      val oldest = entries.values.iterator()
      while (entries.size > capacity) {
        evicted += oldest.next()
        oldest.remove()
      }
    }
    evicted.forEach { it() }
  }

  fun remove(component: Any) {
    synchronized(entries) { entries.remove(component) }
  }

  operator fun contains(component: Any): Boolean = synchronized(entries) { component in entries }
}
