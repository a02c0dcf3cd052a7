/*
 * Checks the put, get, remove and entries of InMemoryPersistentManagedCache, then checks that a
 * simulated low-memory event empties it.
 */
package com.jetbrains.thinclient.util.managedCache

import com.intellij.openapi.util.LowMemoryWatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class InMemoryPersistentManagedCacheTest {
  @Test
  fun keepsReturnsRemovesListsAndEmptiesOnLowMemory() = runBlocking {
    // A separate Default-dispatcher scope runs the cache's coroutines off runBlocking's thread; it
    // is cancelled at the end.
    val scope = CoroutineScope(Dispatchers.Default)
    val cache = InMemoryPersistentManagedCache<String, Int>(scope)
    cache.put("a", 1)
    cache.put("b", 2)
    assertEquals(1, cache.get("a"))
    cache.remove("b")
    assertNull(cache.get("b"))
    assertEquals(listOf("a" to 1), cache.entries().toList())

    delay(50) // the clearing coroutine subscribes first
    LowMemoryWatcher.fireLowMemory()
    var left = cache.entries().toList()
    // Polls at most 50 times at 20 ms, about one second, because the clearing happens on another
    // thread.
    repeat(50) { if (left.isNotEmpty()) { delay(20); left = cache.entries().toList() } }
    assertEquals(emptyList<Pair<String, Int>>(), left)
    scope.cancel()
  }
}
