/*
 * Keeps trying to open a client session until one succeeds, a failure is judged final, or the
 * coroutine is cancelled. run starts a ConnectionProbe for the initial connection info. It then
 * repeatedly reads the latest ConnectionInfo, reports Connecting and calls owner.connectSession
 * under a fresh nested lifetime. Errors of type y or NonRetryableConnectionException are retried
 * only when the URI changed meanwhile; other errors are retried after the configured delay. Log
 * texts come from the companion's decodeString, which decodes and caches entries of a table filled
 * once in init.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.H.y.y
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.dispatch.ConnectionStateReporter
import com.jetbrains.thinclient.connection.errors.NonRetryableConnectionException
import com.jetbrains.thinclient.connection.settings.ReconnectSettings

import java.util.concurrent.CancellationException

import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds no state besides the state flow and the ConnectionManager it works through, so each run
 * call is an independent sequence of attempts.
 */
internal class ReconnectLoop(
    private val connectionState: StateFlow<ConnectionInfo>,
    private val owner: ConnectionManager,
) {
    /**
     * Returns normally only after connectSession completes; the scope is checked before each
     * attempt and again after success.
     */
    suspend fun run(scope: CoroutineScope) {
        val key = 104838028865389L
        // Captured before the loop so the probe and the first log line use the info present at
        // start, even if the flow changes later.
        val initialInfo = connectionState.value
        owner.logWithClient(ConnectionManager.LOG,
            decodeString(2122809720 + 5614, -2122809720 - 27052, key.toInt()) + initialInfo.uri)

        // Background task bound to the initial connection info, cancelled once a session is established
        val job = scope.launch(Dispatchers.Default) {
            ConnectionProbe(initialInfo, scope).run()
        }
        // Each attempt gets a lifetime nested under this one, so terminating a failed attempt
        // leaves the parent intact, and the successful attempt's lifetime stays alive for the
        // session.
        val previousLifetime = owner.lifetimes.next()
        var info = connectionState.value
        // Started before the first attempt, so the reported elapsed time covers every failed
        // attempt and every retry delay.
        val start = TimeSource.Monotonic.markNow()
        while (true) {
            scope.ensureActive()
            // Re-read on every pass so a retry uses an address that changed while the previous
            // attempt or delay was running.
            info = connectionState.value
            ConnectionStateReporter.report(ConnectionStateKind.Connecting)

            val lifetime = previousLifetime.createNested()
            try {
                owner.connectSession(lifetime.lifetime, info)
                break
            }
            catch (e: CancellationException) {
                lifetime.terminate()
                throw e
            }
            catch (error: Throwable) {
                lifetime.terminate()
                // Recorded for every non-cancellation failure, including failures that are
                // retried.
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
                    owner.session.statistics.connectionType,
                    true,
                    owner.session.statistics.sessionType,
                    owner.session.pingStatistics.pingDirect.value,
                    owner.session.pingStatistics.pingUiThread.value)

                // Any other failure is retried after the configured delay
                if (error !is y && error !is NonRetryableConnectionException) {
                    // Looked up on each retry, so the wait uses the value current at that moment.
                    val retryDelay = ReconnectSettings.getInstance().reconnectDelay
                    owner.logWithClient(ConnectionManager.LOG,
                        decodeString(2122809720 + 5622, -2122809720 - 18935, key.toInt()) + error.message
                            + decodeString(2122809720 + 5623, -2122809720 - 8118, key.toInt()) + retryDelay.toString(),
                        error)
                    // delay is cancellable, so cancelling the scope during the wait ends the loop
                    // with a CancellationException.
                    delay(retryDelay)
                    continue
                }

                // A changed address is retried at once, otherwise the failure is final
                val currentUri = connectionState.value.uri
                // For example, if the attempt used address A and the flow now holds B, the loop
                // retries B at once with no delay; if both are A, the error is final.
                if (info.uri != currentUri) {
                    owner.logWithClient(ConnectionManager.LOG,
                        decodeString(2122809720 + 5615, -2122809720 - 19151, key.toInt()) + currentUri
                            + decodeString(2122809720 + 5612, -2122809720 - 30544, key.toInt()) + info.uri
                            + decodeString(2122809720 + 5613, 2122809720 + 28090, key.toInt()))
                    continue
                }
                if (error is y) {
                    owner.logWithClient(ConnectionManager.LOG,
                        decodeString(2122809720 + 5610, 2122809720 + 26553, key.toInt()) + error.message
                            + decodeString(2122809720 + 5611, -2122809720 - 921, key.toInt()),
                        error)
                }
                else {
                    owner.logWithClient(ConnectionManager.LOG,
                        decodeString(2122809720 + 5608, 2122809720 + 20813, key.toInt()) + error.message
                            + decodeString(2122809720 + 5609, -2122809720 - 12144, key.toInt()),
                        error)
                }
                // Rethrown unchanged after logging, ending run with the original error.
                throw error
            }
        }
        val elapsed = start.elapsedNow()
        // The probe is cancelled here, only on the success path.
        job.cancel()
        // Checked after the probe is cancelled so a scope cancelled during the final attempt
        // throws instead of logging success.
        scope.ensureActive()
        owner.logReconnectionSucceeded(elapsed)
        owner.logWithClient(ConnectionManager.LOG,
            decodeString(2122809720 + 5620, -2122809720 - 22217, key.toInt()) + info.uri
                + decodeString(2122809720 + 5621, -2122809720 - 595, key.toInt()) + elapsed.inWholeMilliseconds
                + decodeString(2122809720 + 5618, 2122809720 + 7207, key.toInt()))
    }

    companion object {
        /**
         * Filled by init with 14 entries, indexed by the slot computed in decodeString.
         */
        private val encodedStrings: Array<String?>
        /**
         * Starts empty and holds each decoded result, so every entry is decoded at most once.
         */
        private val decodedCache: Array<String?>
        /**
         * Looked up in decodeString by the low byte of an entry's first character.
         */
        private val decodeTable = intArrayOf(
            10, 245, 39, 144, 71, 161, 141, 9, 239, 176, 110, 174, 225, 164, 210, 213,
            3, 227, 58, 77, 106, 86, 27, 51, 61, 251, 42, 219, 151, 145, 138, 237,
            233, 212, 230, 137, 124, 24, 136, 127, 156, 166, 229, 177, 218, 8, 103, 19,
            133, 202, 169, 41, 195, 206, 22, 196, 123, 21, 109, 52, 120, 32, 247, 63,
            248, 69, 81, 48, 25, 193, 43, 155, 65, 215, 38, 214, 104, 74, 246, 162,
            143, 34, 249, 91, 221, 148, 187, 67, 37, 170, 101, 149, 159, 241, 23, 57,
            64, 13, 62, 134, 180, 30, 157, 252, 186, 93, 54, 243, 125, 126, 147, 49,
            83, 197, 129, 167, 128, 31, 132, 235, 154, 117, 16, 36, 111, 95, 250, 107,
            108, 189, 82, 66, 216, 102, 220, 116, 12, 7, 175, 118, 4, 100, 152, 59,
            35, 194, 60, 188, 90, 242, 121, 84, 236, 98, 44, 244, 150, 185, 179, 191,
            199, 94, 112, 55, 1, 15, 234, 208, 201, 14, 183, 99, 122, 68, 153, 70,
            198, 33, 56, 29, 140, 18, 76, 203, 232, 207, 200, 165, 28, 205, 79, 204,
            181, 72, 6, 105, 11, 231, 171, 178, 114, 254, 139, 223, 255, 75, 226, 238,
            17, 209, 92, 158, 53, 253, 88, 96, 78, 73, 2, 135, 240, 224, 172, 5,
            0, 146, 26, 184, 87, 163, 182, 89, 115, 192, 20, 190, 160, 113, 47, 130,
            228, 46, 45, 131, 168, 85, 50, 119, 142, 217, 97, 211, 173, 40, 222, 80
        )

        init {
            val strings = arrayOfNulls<String>(14)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = '+'.code
            // Walks data as length-prefixed chunks: position points at a length character, the
            // chunk follows it, and the next length is read right after the chunk.
            var position = -1
            var seed = 24
            var lastSegment = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask repeats with period 7 and is combined with the segment's seed
                    // before each character is XORed.
                    val mask = when (index % 7) {
                        0 -> 106
                        1 -> 8
                        2 -> 58
                        3 -> 51
                        4 -> 60
                        5 -> 91
                        else -> 58
                    }
                    chars[index] = (chars[index].code xor (seed xor mask)).toChar()
                    index++
                } while (index < chars.size)
                // Entries are stored in the order their chunks appear, first segment then second.
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                // After the first segment is exhausted the loop switches to the second segment
                // once, then stops when that one runs out.
                if (lastSegment) break
                // The second segment is decoded with another seed
                data = ""
                dataLength = data.length
                chunkLength = 3
                position = -1
                seed = 52
                lastSegment = true
            }
            encodedStrings = strings
            decodedCache = arrayOfNulls(14)
        }

        private fun decodeString(slot: Int, salt: Int, key: Int): String {
            // slot xor key xor a fixed constant, kept to 16 bits; the result must fall in 0..13,
            // otherwise the array access throws.
            val fi = (slot xor key xor 0xffffb80b.toInt()) and 0xffff
            if (decodedCache[fi] == null) {
                val chars = encodedStrings[fi]!!.toCharArray()
                val d = decodeTable[0xff and chars[0].code]
                // Two running bytes start from the low and high bytes of salt xor key, each
                // reduced by the table value d and wrapped into 0..255.
                var b1 = (((salt xor key) and 0xff) - d).let { if (it < 0) it + 256 else it }
                var b2 = ((((salt xor key) and 0xffff) ushr 8) - d).let { if (it < 0) it + 256 else it }
                for (i in chars.indices) {
                    // Even and odd positions use separate running bytes; after each character its
                    // byte is rotated left by 5 within 8 bits and mixed with the character just
                    // produced, so each output depends on all earlier ones in its lane.
                    if (i % 2 == 0) {
                        chars[i] = (b1 xor chars[i].code).toChar()
                        b1 = (((b1 shl 5) or (b1 ushr 3)) xor chars[i].code) and 0xff
                    }
                    else {
                        chars[i] = (b2 xor chars[i].code).toChar()
                        b2 = (((b2 shl 5) or (b2 ushr 3)) xor chars[i].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same slot return the same instance
                // without decoding again.
                decodedCache[fi] = String(chars).intern()
            }
            return decodedCache[fi]!!
        }
    }
}
