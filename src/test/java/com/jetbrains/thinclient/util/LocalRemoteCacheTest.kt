/*
 * Exercises LocalRemoteCache over an in-memory local cache and a byte-array remote cache. Puts go
 * to both sides, a local miss is answered from the remote, and a remove leaves the key unreadable.
 * On creation the remote entries are copied into the local side without overwriting keys it
 * already holds. The second test interleaves caller and copy through yields to show that a put or
 * remove made during the copy is not undone by it.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataOutput
import java.io.DataOutputStream

class LocalRemoteCacheTest {
  /**
   * Keys and values reach the remote side as writeUTF bytes, the same encoding that bytes() builds
   * for the checks.
   */
  private object Utf : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  /** Remote side: byte arrays compared by content. */
  private open class BytesCache : ManagedCache<ByteArray, ByteArray> {
    /**
     * Keys are stored as lists because arrays compare by identity; entries() turns them back into
     * arrays.
     */
    val map = LinkedHashMap<List<Byte>, ByteArray>()
    override suspend fun put(key: ByteArray, value: ByteArray) { map[key.toList()] = value }
    override suspend fun get(key: ByteArray): ByteArray? = map[key.toList()]
    override suspend fun remove(key: ByteArray) { map.remove(key.toList()) }
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = map.map { it.key.toByteArray() to it.value }.asFlow()
  }

  private fun bytes(s: String) = ByteArrayOutputStream().also { DataOutputStream(it).writeUTF(s) }.toByteArray()

  @Test
  fun writesThroughReadsRemoteOnMissAndCopiesRemoteEntriesOnCreation() = runBlocking {
    val remote = BytesCache()
    remote.put(bytes("old"), bytes("remote"))
    val local = InMemoryPersistentManagedCache<String, String>(this)
    local.put("kept", "local")
    // The remote value for "kept" differs from the local one, so the check below shows that the
    // copy keeps the local value.
    remote.put(bytes("kept"), bytes("stale"))
    val cache = LocalRemoteCache(local, remote, Utf, Utf, this)
    // the copy runs on this scope: let it finish
    kotlinx.coroutines.yield()
    assertEquals("remote", local.get("old"))
    assertEquals("local", local.get("kept"))

    cache.put("k", "v")
    assertEquals("v", local.get("k"))
    assertArrayEquals(bytes("v"), remote.get(bytes("k")))

    // With the local entry dropped, get must fetch "v" from the remote side.
    local.remove("k")
    assertEquals("v", cache.get("k"))

    cache.remove("k")
    assertNull(cache.get("k"))
    assertEquals(listOf("kept", "old"), cache.entries().toList().map { it.first }.sorted())
    // Cancelling the remaining children lets runBlocking return, since it waits for every child,
    // including any that the caches launched on it.
    coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.cancel() }
  }

  @Test
  fun startupCopyLosesToValuesPutOrRemovedWhileItRuns() = runBlocking {
    // the remote side hands out a snapshot and the local side answers late, so the caller runs in between
    val remote = object : BytesCache() {
      // Yielding after each entry lets the test run between the copy's steps.
      override suspend fun entries() = super.entries().onEach { yield() }
    }
    remote.put(bytes("a"), bytes("stale"))
    remote.put(bytes("b"), bytes("stale"))
    val inner = InMemoryPersistentManagedCache<String, String>(this)
    val local = object : ManagedCache<String, String> by inner {
      override suspend fun get(key: String): String? = inner.get(key).also { yield() }
    }
    val cache = LocalRemoteCache(local, remote, Utf, Utf, this)
    yield() // the copy has taken its snapshot
    cache.remove("b")
    yield() // the copy is checking "a"
    cache.put("a", "new")
    repeat(10) { yield() } // the copy ends

    assertEquals("new", inner.get("a"))
    assertNull(inner.get("b"))
    coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.cancel() }
  }
}
