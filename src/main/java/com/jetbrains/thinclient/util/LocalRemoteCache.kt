/*
 * Keeps a local ManagedCache and a byte-level remote ManagedCache in step. Put and remove update
 * both under one mutex, while get tries the local cache first and decodes remote bytes on a miss.
 * At construction, a coroutine streams the remote entries, decodes them with the two
 * externalizers, and copies each one missing locally. entries() reads only the local cache, so
 * remote-only keys appear there only after that copy reaches them.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Cache that writes through to a local cache and a serialized remote cache.
// Reads prefer the local cache and fall back to the remote one; on creation,
// remote entries missing locally are copied into the local cache.
class LocalRemoteCache<K: Any, V: Any>(
    private val localCache: ManagedCache<K, V>,
    private val remoteCache: ManagedCache<ByteArray, ByteArray>,
    private val keySerializer: DataExternalizer<K>,
    private val valueSerializer: DataExternalizer<V>,
    coroutineScope: CoroutineScope
) : ManagedCache<K, V> {

    // Orders the startup copy's check and put against the caller's put and remove
    private val lock = Mutex()

    init {
        coroutineScope.launch {
            remoteCache.entries().collect {
                val key = run {
                    val input = DataInputStream(ByteArrayInputStream(it.first))
                    return@run keySerializer.read(input)
                }
                val value = run {
                    val input = DataInputStream(ByteArrayInputStream(it.second))
                    return@run valueSerializer.read(input)
                }
                lock.withLock {
                    // The remote lookup is repeated under the lock because a remove may have run
                    // after this entry was streamed; without it, the copy could restore a deleted
                    // key.
                    if (localCache.get(key) == null && remoteCache.get(it.first) != null) {
                        localCache.put(key, value)
                    }
                }
            }
        }
    }

    override suspend fun entries(): Flow<Pair<K, V>> = localCache.entries()

    /**
     * Both writes happen inside the lock, so the startup copy cannot check the local cache between
     * the local and remote write.
     */
    override suspend fun put(key: K, value: V) = lock.withLock {
        localCache.put(key, value)
        remoteCache.put(keyToBytes(key), valueToBytes(value))
    }

    override suspend fun get(key: K): V? {
        // A remote hit is not written back locally, so each such read decodes the bytes again.
        return localCache.get(key) ?: remoteCache.get(keyToBytes(key))?.let(::valueFromBytes)
    }

    override suspend fun remove(key: K) = lock.withLock {
        localCache.remove(key)
        remoteCache.remove(keyToBytes(key))
    }

    private fun keyToBytes(key: K): ByteArray = getBytes(key, keySerializer)
    private fun keyFromBytes(bytes: ByteArray): K {
        val input = DataInputStream(bytes.inputStream())
        return keySerializer.read(input)
    }

    private fun valueFromBytes(bytes: ByteArray): V {
        val input = DataInputStream(ByteArrayInputStream(bytes))
        return valueSerializer.read(input)
    }

    private fun valueToBytes(value: V): ByteArray = getBytes(value, valueSerializer)

    private fun <T> getBytes(data: T?, serializer: DataExternalizer<T>): ByteArray {
        val stream = ByteArrayOutputStream()
        // Encodes into a fresh in-memory buffer; keys and values both go through this path.
        serializer.save(DataOutputStream(stream), data)
        return stream.toByteArray()
    }
}
