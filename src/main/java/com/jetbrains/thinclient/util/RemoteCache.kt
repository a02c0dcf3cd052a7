/*
 * RemoteCache is a ManagedCache of byte-array keys and values backed by RemoteManagedCacheApi,
 * with each entry stored under one CacheId. Construction starts a coroutine that creates the
 * remote cache and yields its current entries, and every later call waits for that coroutine
 * before talking to the API. The id combines the given cache name, a suffix produced by the
 * companion's string table, and the project's id.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

class RemoteCache(cacheName: String, serDeVersion: Int, coroutineScope: CoroutineScope, project: Project) : ManagedCache<ByteArray, ByteArray> {
    private val cacheId: CacheId
    /**
     * Completes with the entries flow returned when the remote cache was created; shared by every
     * method below.
     */
    private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>>

    init {
        // The three int arguments pick the table slot and seed the character mixing in
        // decodeString.
        cacheId = CacheId(cacheName + decodeString(757715670 + 22969, 757715670 + 41877, 41458561567336L.toInt()), project.projectId())
        // The coroutine starts at once in the caller's scope, so the remote cache is requested
        // during construction rather than on first use.
        remoteContentDeferred = coroutineScope.async {
            RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
        }
    }

    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
        // Rethrows any failure or cancellation of the creation coroutine, and returns that same
        // flow on every call.
        return remoteContentDeferred.await()
    }

    private suspend fun ensureReadyForWork() {
        // join waits for completion but does not rethrow, so put, get and remove still reach the
        // API if creation failed.
        remoteContentDeferred.join()
    }

    override suspend fun put(key: ByteArray, value: ByteArray) {
        ensureReadyForWork()
        RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
    }

    override suspend fun get(key: ByteArray): ByteArray? {
        ensureReadyForWork()
        return RemoteManagedCacheApi.getInstance().get(cacheId, key)
    }

    override suspend fun remove(key: ByteArray) {
        ensureReadyForWork()
        // A null value is how this cache asks the remote side to drop the key.
        RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
    }

    companion object {
        // Encoded strings, unpacked from two length-prefixed blocks
        private val strings: Array<String?> = unpackStrings()

        /**
         * Holds each slot's result so a slot is mixed only once, then reused.
         */
        private val decodedStrings = arrayOfNulls<String>(6)

        /**
         * A 256-entry table, indexed by the low byte of an entry's first char, giving the shift
         * taken from both starting vectors.
         */
        private val substitution = intArrayOf(
            123, 29, 46, 88, 124, 136, 67, 154, 56, 169,
            63, 235, 195, 248, 85, 250, 101, 50, 240, 132,
            223, 48, 213, 7, 77, 9, 228, 60, 42, 221,
            252, 89, 61, 3, 176, 254, 22, 41, 13, 10,
            243, 141, 35, 129, 193, 216, 103, 226, 19, 24,
            73, 81, 251, 209, 26, 122, 102, 38, 112, 40,
            110, 168, 217, 144, 160, 52, 128, 238, 53, 23,
            206, 15, 66, 194, 134, 229, 75, 86, 225, 59,
            111, 171, 18, 224, 78, 227, 31, 214, 25, 11,
            87, 6, 150, 138, 230, 14, 100, 198, 37, 197,
            79, 1, 34, 164, 166, 204, 70, 106, 133, 167,
            90, 234, 43, 96, 247, 245, 119, 105, 215, 186,
            207, 45, 117, 173, 0, 237, 120, 64, 140, 158,
            249, 183, 131, 39, 152, 184, 33, 149, 178, 219,
            242, 208, 114, 157, 8, 54, 62, 151, 146, 16,
            107, 36, 98, 17, 65, 212, 82, 84, 148, 139,
            155, 174, 182, 95, 121, 162, 145, 246, 5, 172,
            116, 203, 210, 156, 187, 127, 108, 180, 196, 76,
            211, 161, 175, 163, 200, 153, 143, 72, 115, 199,
            232, 28, 71, 99, 191, 177, 236, 170, 185, 69,
            32, 97, 80, 51, 202, 30, 130, 241, 83, 55,
            94, 147, 126, 68, 113, 93, 233, 57, 181, 44,
            109, 222, 231, 159, 218, 244, 165, 189, 142, 135,
            2, 47, 239, 104, 201, 255, 205, 21, 192, 92,
            12, 125, 188, 190, 91, 20, 4, 118, 137, 49,
            220, 27, 58, 253, 74, 179,
        )

        private fun unpackStrings(): Array<String?> {
            val result = arrayOfNulls<String>(6)
            // The second block fills slots from the count the first block returns, so together
            // they fill the six-slot array in order.
            var count = unpackBlock("", 9, 79, result, 0)
            count = unpackBlock("", '/'.code, 84, result, count)
            return result
        }

        // Each chunk after the first is preceded by a char holding its length
        private fun unpackBlock(packed: String, firstLength: Int, blockKey: Int, out: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var pos = 0
            while (true) {
                val chars = packed.substring(pos, pos + length).toCharArray()
                for (j in chars.indices) {
                    // The key depends on the char's position inside its chunk, not in the whole
                    // block, so it restarts at zero for every chunk.
                    chars[j] = (chars[j].code xor (blockKey xor keyFor(j))).toChar()
                }
                out[count++] = String(chars).intern()
                pos += length
                // Stops once a chunk ends at or past the end of the packed text; otherwise the
                // next char gives the length of the following chunk.
                if (pos >= packed.length) {
                    return count
                }
                length = packed[pos].code
                pos++
            }
        }

        private fun keyFor(i: Int): Int {
            // Cycles through seven values by position; for example, i = 8 gives 8 % 7 = 1, hence
            // 69.
            return when (i % 7) {
                0 -> 110
                1 -> 69
                2 -> 127
                3 -> 35
                4 -> 46
                5 -> 96
                else -> 51
            }
        }

        private fun decodeString(offset: Int, key: Int, value: Int): String {
            // Only the low 16 bits form the slot index, which must fall in 0..5.
            val k = (offset xor value xor 0xffffe6e4.toInt()) and 0xffff
            if (decodedStrings[k] == null) {
                val s = strings[k]!!.toCharArray()
                val shift = substitution[s[0].code and 0xff]
                val mixed = key xor value
                // Wraps into 0..255; for example, a low byte of 10 with a shift of 20 gives -10 +
                // 256 = 246.
                var initVector = (mixed and 0xff) - shift
                if (initVector < 0) {
                    initVector += 256
                }
                var initVector2 = ((mixed and 0xffff) ushr 8) - shift
                if (initVector2 < 0) {
                    initVector2 += 256
                }
                for (i in s.indices) {
                    // Even and odd positions use separate vectors. Each vector is rotated right by
                    // three within eight bits, then XORed with the char just produced, so every
                    // char depends on the earlier chars of its parity. For example, a vector of 1
                    // rotates to 32.
                    if (i % 2 == 0) {
                        s[i] = (s[i].code xor initVector).toChar()
                        initVector = (((initVector ushr 3) or (initVector shl 5)) xor s[i].code) and 0xff
                    } else {
                        s[i] = (s[i].code xor initVector2).toChar()
                        initVector2 = (((initVector2 ushr 3) or (initVector2 shl 5)) xor s[i].code) and 0xff
                    }
                }
                decodedStrings[k] = String(s).intern()
            }
            return decodedStrings[k]!!
        }
    }
}
