/*
 * Keeps key-value pairs in an in-memory LRU map guarded by a coroutine mutex, so puts, gets,
 * removals and entry listings run one at a time. Low memory signals feed a one-slot flow that a
 * coroutine in the given scope debounces, then clears the whole map under the same lock.
 */
package com.jetbrains.thinclient.util.managedCache

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [coroutineScope] Scope running the low memory clearing; its completion stops the low memory watcher.
 */
internal class InMemoryPersistentManagedCache<K, V>(coroutineScope: CoroutineScope) : ManagedCache<K, V> {

  private val map = LRUCache<K, V>()
  private val lock = Mutex()
  /**
   * One buffered slot with DROP_OLDEST makes tryEmit succeed without suspending, so a burst of
   * signals collapses into one pending clear.
   */
  private val clearRequests = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

  init {
    val lowMemoryWatcher = LowMemoryWatcher.register { clearRequests.tryEmit(Unit) }
    // Clear the whole cache on low memory, debounced by 100 ms
    coroutineScope.launch {
      clearRequests.debounce { 100L }.collectLatest {
        lock.withLock { map.clear() }
      }
    }
    // Stops the watcher when the scope's job completes, so signals do not keep arriving after the
    // clearing coroutine has ended.
    coroutineScope.coroutineContext.job.invokeOnCompletion {
      lowMemoryWatcher.stop()
    }
  }

  override suspend fun put(key: K, value: V) {
    lock.withLock { map.put(key, value) }
  }

  override suspend fun get(key: K): V? {
    return lock.withLock { map[key] }
  }

  override suspend fun remove(key: K) {
    lock.withLock { map.remove(key) }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    // The pairs are put into a list when this is called, so the flow emits that list rather than
    // later changes.
    return lock.withLock { map.entries }.map { it.key to it.value }.asFlow()
  }
}
