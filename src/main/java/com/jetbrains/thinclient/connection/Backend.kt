/*
 * Keeps a thin-client session connected by turning each ConnectionInfo from a StateFlow into a
 * transport, a handshake and an attached session, and then waiting for a wire-state change that
 * ends the attempt. watchConnectionInfo runs runMonitoring on the IO dispatcher, where
 * collectLatest calls connectSession for each new value and cancels an attempt still in progress
 * when a newer value arrives. onWireStateChanged is called from outside and is the only emitter of
 * wireStateEvents, the shared flow that runMonitoring waits on after connecting. The time from
 * that wait returning to the next successful connectSession is reported as a reconnection
 * duration. Log texts come from a string table built in the companion init and decoded lazily by
 * decryptString.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.l.L
import com.intellij.platform.split.connection.l.U
import com.intellij.platform.split.connection.l.Z
import com.intellij.platform.split.connection.l.e
import com.intellij.platform.split.connection.l.l.J
import com.intellij.platform.split.connection.l.l.P
import com.intellij.platform.split.connection.l.l.Y
import com.intellij.platform.split.connection.l.q
import com.intellij.platform.split.connection.l.y.v.M
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.connection.errors.HandshakeException
import com.jetbrains.thinclient.link.remDevLinkFlowType
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Per-connection state: each attempt made by runMonitoring gets a fresh lifetime from
 * connectionLifetimes, and wireStateEvents links the externally called onWireStateChanged to the
 * waiting loop.
 */
class Backend(val context: ThinClientConnection) {
    /**
     * Each next() call terminates the lifetime it handed out before and returns a new one nested
     * in context.lifetime, so starting an attempt ends everything bound to the previous one, and
     * ending the context ends them all.
     */
    private val connectionLifetimes = SequentialLifetimes(context.lifetime)
    private val session = context.session
    /**
     * clientName is used only in log prefixes, while the value from the same call stored in
     * clientId goes into the handshake and has its value logged.
     */
    private val clientName = context.session.l()
    private val clientId = context.session.l()
    /**
     * Read once at construction and passed to both the failure and the reconnection statistics
     * calls.
     */
    private val protocolVersion = context.connectionParameters.P()
    /**
     * replay = 1 with DROP_OLDEST makes tryEmit succeed without suspending and keeps only the
     * latest event, so an event emitted before runMonitoring reaches first() is still seen.
     * runMonitoring clears it with resetReplayCache at the start of each attempt, so an event from
     * the previous connection cannot end the new one at once.
     */
    private val wireStateEvents = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Ignores its receiver and writes through the companion LOG at info level, placing clientName
     * between two decoded strings ahead of the message so lines can be told apart by client;
     * cause, when given, is attached to the entry.
     */
    private fun Logger.logWithClient(message: String, cause: Throwable? = null) {
        LOG.info(
            decryptString(-1890422610 - 8053, -1890422610 - 8111, 47367303880531L.toInt()) + clientName +
                decryptString(-1890422610 - 8052, 1890422610 + 19771, 47367303880531L.toInt()) + message,
            cause,
        )
    }

    /**
     * Runs one connection attempt under transportLifetime: builds the protocol object, connects
     * the transport, handshakes, attaches the resulting connection to the session and suspends
     * until the session's observed value leaves U. It returns normally only on a J handshake
     * result; the other results throw HandshakeException, which propagates out of collectLatest in
     * runMonitoring and ends watchConnectionInfo.
     */
    private suspend fun connectSession(
        transportLifetime: Lifetime,
        connectionSettings: ConnectionInfo,
    ) {
        // Everything created here receives transportLifetime, so the next
        // connectionLifetimes.next() call in runMonitoring terminates it together with the
        // transport.
        val protocolSettings = M(transportLifetime)
        val transport = TransportConnector.connect(transportLifetime, connectionSettings, null)
        val endpoints = transport.l()
        // The endpoints taken from the transport are passed in before protocolSettings is asked
        // for a connection, so that request runs on an object already given them.
        protocolSettings.l(endpoints)
        LOG.logWithClient(decryptString(-1858703670 - -28732, 1858703670 - 22741, 38081616335214L.toInt()))
        val connection = protocolSettings.l(transportLifetime)
        LOG.info(
            decryptString(-1858703670 - -28727, -1858703670 - -16875, 38081616335214L.toInt()) + clientName +
                decryptString(-1858703670 - -28726, 1858703670 - 25071, 38081616335214L.toInt()) +
                connection.getName(),
        )
        // The options are read from ClientHandshakeSettings.current() on every attempt, so a
        // reconnection uses the settings in force at that moment.
        val hsResult =
            Y.l(clientId, ClientHandshakeSettings.current().toHandshakeOptions(), connection)
        // A P result throws at once, J goes on to attach the session, and null first calls l().Y()
        // on the connection and then throws.
        when (hsResult) {
            is P ->
                throw HandshakeException(
                    session.getName() +
                        decryptString(-1858703670 - -28729, -1858703670 - -23947, 38081616335214L.toInt()),
                )

            is J -> {
                // On success the session value and clientId.value are logged before the connection
                // is attached.
                LOG.info(
                    session.l() +
                        decryptString(-1858703670 - -28728, 1858703670 - 17583, 38081616335214L.toInt()) +
                        clientId.value,
                )
                val transportName = connection.getName()
                LOG.logWithClient(
                    decryptString(-1858703670 - -28738, 1858703670 - 16693, 38081616335214L.toInt()) + transportName,
                )
                // Attaches the connection that passed the handshake to the session; the two status
                // lines around it bracket this step in the log.
                session.l(connection)
                LOG.logWithClient(
                    decryptString(
                        -1858703670 - -28741,
                        1858703670 - (-30593).toChar().code,
                        38081616335214L.toInt(),
                    ),
                )
                // nextValue suspends until the session's observable value is something other than
                // U, so neither connectSession nor the reconnection report in runMonitoring
                // completes before the session has moved past U.
                session
                    .l()
                    .nextValue { it != U }
            }

            null -> {
                // Only this failure path acts on the connection before throwing; the P path throws
                // without doing so.
                connection.l().Y()
                throw HandshakeException(
                    session.getName() +
                        decryptString(-1858703670 - -28739, 1858703670 - 18371, 38081616335214L.toInt()),
                )
            }
        }
        // The returned value is not used.
        session.l()
    }

    /**
     * A StateFlow never completes, so runMonitoring only leaves by cancellation or by an exception
     * from an attempt; awaitCancellation gives the declared Nothing return type an ending that
     * also never returns normally.
     */
    suspend fun watchConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
        // Dispatchers.IO keeps the connect and handshake work, and the waits inside it, off the
        // caller's thread.
        withContext(Dispatchers.IO) {
            runMonitoring(connectionInfoFlow)
            awaitCancellation()
        }
    }

    /**
     * Each wire state is logged first. U returns before emitting; q throws
     * ConnectionFailedException with its l() value and also emits nothing; Z emits without more
     * logging; L or e logs, reports onConnectionFailed and then emits. Example: e arrives while
     * runMonitoring waits at first(); the emit resumes it and disconnectedAt is marked.
     */
    fun onWireStateChanged(wireState: com.intellij.platform.split.connection.l.P) {
        LOG.info(
            decryptString(-1074905070 + -(-28295).toChar().code, -1074905070 - 20114, 132103529144572L.toInt()) +
                wireState,
        )
        when (wireState) {
            U -> return

            is q ->
                throw ConnectionFailedException(wireState.l())

            Z -> {}

            is L, e -> {
                LOG.logWithClient(
                    decryptString(
                        -1074905070 + -(-28294).toChar().code,
                        -1074905070 - 30749,
                        132103529144572L.toInt(),
                    ) + wireState +
                        decryptString(
                            -1074905070 + -(-28277).toChar().code,
                            -1074905070 + -(-26938).toChar().code,
                            132103529144572L.toInt(),
                        ),
                )
                // The protocol version and the direct and UI-thread pings at the moment of failure
                // are reported.
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onConnectionFailed(
                    protocolVersion,
                    context.pingTracker.pingDirect.value,
                    context.pingTracker.pingUiThread.value,
                )
            }
        }
        // tryEmit cannot fail with this buffer configuration; the Unit resumes runMonitoring's
        // first() or stays in the replay cache until it is reached or reset.
        wireStateEvents.tryEmit(Unit)
    }

    /**
     * collectLatest cancels the block still running for the previous value whenever a new, unequal
     * ConnectionInfo arrives; StateFlow skips equal values, so after a wire event the loop stays
     * idle until different settings are published.
     */
    private suspend fun runMonitoring(connectionInfoFlow: StateFlow<ConnectionInfo>) {
        coroutineScope {
            // Null until the first wire event, so the first connection never reports a
            // reconnection; afterwards it holds the mark of the latest disconnection. Example: a
            // wire event is marked, new settings arrive 1.5 s later and connectSession returns 0.5
            // s after that, so 2000 ms is reported.
            var disconnectedAt: TimeMark? = null
            connectionInfoFlow.collectLatest { connectionSettings ->
                wireStateEvents.resetReplayCache()
                // Taken before connecting, which terminates the previous attempt's lifetime and
                // everything tied to it.
                val transportLifetime = connectionLifetimes.next()
                connectSession(transportLifetime, connectionSettings)
                // disconnectedAt is not cleared after reporting; the next wire event replaces it.
                disconnectedAt?.let { logReconnectionSucceeded(it.elapsedNow()) }
                // Suspends until onWireStateChanged emits for a state other than U or q; an
                // emission that came after the reset above, even during connectSession, makes this
                // return at once.
                wireStateEvents.first()
                disconnectedAt = TimeSource.Monotonic.markNow()
            }
        }
    }

    /**
     * Sends the reconnection statistics: a fixed true flag, protocolVersion, the current direct
     * and UI-thread pings, the duration in whole milliseconds with fractions dropped, plus values
     * taken from connectionParameters and remDevLinkFlowType.
     */
    private fun logReconnectionSucceeded(reconnectionDuration: Duration) {
        val pt = context.pingTracker
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            context.connectionParameters.H(),
            true,
            protocolVersion,
            pt.pingDirect.value,
            pt.pingUiThread.value,
            reconnectionDuration.inWholeMilliseconds,
            com.intellij.platform.split.connection.H.M
                .l(context.connectionParameters),
            remDevLinkFlowType,
        )
    }

    companion object {
        /**
         * Filled once in init with 19 encoded entries; decryptedStrings holds the decoded form of
         * each slot, which stays null until decryptString first asks for it.
         */
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        init {
            // Splits the packed blobs into length-prefixed chunks and unmasks each one with the blob's key
            val strings = arrayOfNulls<String>(19)
            // count is the next free slot; chunkLength starts at 10 for the first chunk, and later
            // lengths are read from the character that follows each chunk.
            var count = 0
            var blob = ""
            var blobLength = "".length
            var chunkLength = 10
            // position starts at -1 because the loop increments it before reading; after each
            // chunk it lands on the length character, which that increment then skips.
            var position = -1
            var key = 107
            var secondBlob = false
            while (true) {
                position++
                val chars = blob.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles through seven constants by index % 7 and is combined with
                    // the blob's key. Example: with key 107 and index 8, 8 % 7 = 1 picks 122, so
                    // the character is XORed with 107 xor 122 = 17.
                    val mask =
                        when (index % 7) {
                            0 -> 109
                            1 -> 122
                            2 -> 92
                            3 -> 110
                            4 -> 15
                            5 -> 23
                            else -> 55
                        }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < chars.size)
                // Interning makes equal decoded strings share one instance.
                strings[count++] = String(chars).intern()
                position += chunkLength
                // While characters remain, the one at position gives the next chunk's length;
                // otherwise the loop switches once to the second blob with chunk length 5 and key
                // 11, and stops after that blob.
                if (position < blobLength) {
                    chunkLength = blob[position].code
                } else if (!secondBlob) {
                    blob = ""
                    blobLength = "".length
                    chunkLength = 5
                    position = -1
                    key = 11
                    secondBlob = true
                } else {
                    break
                }
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(19)
        }

        /**
         * this refers to the companion object, so the logger is obtained for the companion's
         * class.
         */
        private val LOG = Logger.getInstance(this::class.java)

        // Decodes an entry of the string table on first use and caches the result
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            // The slot comes from index xor key xor 0xe6b, masked to 16 bits; the arguments at
            // each call site must yield a slot below 19, or the array access throws.
            val slot = (index xor key xor 0xe6b) and 0xffff
            if (decryptedStrings[slot] == null) {
                // Decoding happens only on the first request for a slot; later calls return the
                // cached interned string.
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first character selects an offset from a fixed table, with 6
                // for any byte not listed; that offset is subtracted from both starting keys.
                val offset =
                    when (chars[0].code and 0xff) {
                        0 -> 183
                        1 -> 41
                        2 -> 46
                        3 -> 124
                        4 -> 139
                        5 -> 132
                        6 -> 137
                        7 -> 253
                        8 -> 61
                        9 -> 210
                        10 -> 106
                        11 -> 227
                        12 -> 221
                        13 -> 250
                        14 -> 166
                        15 -> 78
                        16 -> 201
                        17 -> 70
                        18 -> 208
                        19 -> 159
                        20 -> 158
                        21 -> 72
                        22 -> 200
                        23 -> 234
                        24 -> 195
                        25 -> 174
                        26 -> 103
                        27 -> 99
                        28 -> 97
                        29 -> 34
                        30 -> 162
                        31 -> 84
                        32 -> 81
                        33 -> 19
                        34 -> 165
                        35 -> 149
                        36 -> 169
                        37 -> 213
                        38 -> 9
                        39 -> 3
                        40 -> 56
                        41 -> 246
                        42 -> 128
                        43 -> 187
                        44 -> 91
                        45 -> 168
                        46 -> 12
                        47 -> 252
                        48 -> 235
                        49 -> 105
                        50 -> 79
                        51 -> 109
                        52 -> 40
                        53 -> 193
                        54 -> 222
                        55 -> 117
                        56 -> 220
                        57 -> 145
                        58 -> 1
                        59 -> 144
                        60 -> 205
                        61 -> 65
                        62 -> 49
                        63 -> 2
                        64 -> 194
                        65 -> 5
                        66 -> 173
                        67 -> 7
                        68 -> 248
                        69 -> 238
                        70 -> 230
                        71 -> 255
                        72 -> 141
                        73 -> 241
                        74 -> 184
                        75 -> 179
                        76 -> 188
                        77 -> 131
                        78 -> 207
                        79 -> 90
                        80 -> 96
                        81 -> 42
                        82 -> 254
                        83 -> 191
                        84 -> 172
                        85 -> 161
                        86 -> 178
                        87 -> 228
                        88 -> 94
                        89 -> 73
                        90 -> 69
                        91 -> 44
                        92 -> 181
                        93 -> 142
                        94 -> 31
                        95 -> 232
                        96 -> 218
                        97 -> 185
                        98 -> 236
                        99 -> 33
                        100 -> 143
                        101 -> 64
                        102 -> 245
                        103 -> 202
                        104 -> 119
                        105 -> 28
                        106 -> 198
                        107 -> 88
                        108 -> 130
                        109 -> 164
                        110 -> 27
                        111 -> 155
                        112 -> 57
                        113 -> 95
                        114 -> 180
                        115 -> 133
                        116 -> 171
                        117 -> 242
                        118 -> 75
                        119 -> 244
                        120 -> 25
                        121 -> 190
                        122 -> 123
                        123 -> 51
                        124 -> 63
                        125 -> 249
                        126 -> 211
                        127 -> 135
                        128 -> 10
                        129 -> 170
                        130 -> 20
                        131 -> 98
                        132 -> 83
                        133 -> 118
                        134 -> 127
                        135 -> 231
                        136 -> 39
                        137 -> 177
                        138 -> 59
                        139 -> 35
                        140 -> 16
                        141 -> 47
                        142 -> 223
                        143 -> 48
                        144 -> 82
                        145 -> 66
                        146 -> 87
                        147 -> 71
                        148 -> 110
                        149 -> 93
                        150 -> 112
                        151 -> 24
                        152 -> 52
                        153 -> 153
                        154 -> 32
                        155 -> 121
                        156 -> 60
                        157 -> 212
                        158 -> 251
                        159 -> 50
                        160 -> 113
                        161 -> 148
                        162 -> 30
                        163 -> 38
                        164 -> 111
                        165 -> 182
                        166 -> 80
                        167 -> 204
                        168 -> 215
                        169 -> 225
                        170 -> 239
                        171 -> 116
                        172 -> 21
                        173 -> 203
                        174 -> 101
                        175 -> 134
                        176 -> 0
                        177 -> 22
                        178 -> 240
                        179 -> 85
                        180 -> 54
                        181 -> 214
                        182 -> 45
                        183 -> 129
                        184 -> 125
                        185 -> 160
                        186 -> 15
                        187 -> 175
                        188 -> 192
                        189 -> 74
                        190 -> 152
                        191 -> 147
                        192 -> 53
                        193 -> 18
                        194 -> 11
                        195 -> 104
                        196 -> 92
                        197 -> 115
                        198 -> 219
                        199 -> 176
                        200 -> 4
                        201 -> 226
                        202 -> 243
                        203 -> 229
                        204 -> 36
                        205 -> 206
                        206 -> 102
                        207 -> 17
                        208 -> 140
                        209 -> 77
                        210 -> 247
                        211 -> 199
                        212 -> 216
                        213 -> 120
                        214 -> 43
                        215 -> 167
                        216 -> 67
                        217 -> 136
                        218 -> 107
                        219 -> 189
                        220 -> 55
                        221 -> 114
                        222 -> 62
                        223 -> 237
                        224 -> 138
                        225 -> 196
                        226 -> 108
                        227 -> 233
                        228 -> 224
                        229 -> 146
                        230 -> 37
                        231 -> 86
                        232 -> 197
                        233 -> 217
                        234 -> 14
                        235 -> 186
                        236 -> 126
                        237 -> 151
                        238 -> 58
                        239 -> 13
                        240 -> 89
                        241 -> 8
                        242 -> 156
                        243 -> 122
                        244 -> 23
                        245 -> 150
                        246 -> 26
                        247 -> 29
                        248 -> 100
                        249 -> 68
                        250 -> 209
                        251 -> 154
                        252 -> 157
                        253 -> 76
                        254 -> 163
                        else -> 6
                    }
                val mixed = seed xor key
                // The low byte of seed xor key, minus offset and wrapped into 0..255, starts the
                // key for even positions. Example: a low byte of 5 and an offset of 41 give -36,
                // which wraps to 220.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // Bits 8 to 15 of the same value, shifted down and treated the same way, start the
                // key for odd positions.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate keys, and each key is updated from the
                // character it just produced.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // (k ushr 3) or (k shl 5), kept to 8 bits, rotates the key right by three
                        // bits before the decoded character is XORed in. Example: key 0x10 rotates
                        // to 0x02, so the next even key is 0x02 xor that character.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }
}
