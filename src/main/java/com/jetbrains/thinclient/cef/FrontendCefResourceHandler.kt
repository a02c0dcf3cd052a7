/*
 * Serves one browser resource request by forwarding it over a remote model and streaming the
 * answer back in chunks. processRequest starts the remote request, stores the response model on
 * success and lets CEF continue, after which CEF asks for headers in getResponseHeaders and pulls
 * the body through repeated readResponse calls. readResponse drains a fixed-size ByteBuffer and,
 * once it is empty, asks the remote side for the next chunk, using a chunk shorter than the buffer
 * as the end marker. Every remote call is bound to one lifetime that cancel terminates. Log text
 * is decoded on demand from tables unpacked once in the companion object.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import java.nio.ByteBuffer
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

/**
 * browserId and requestId are used only in the log prefix; results of the remote tasks are
 * delivered on callbackScheduler, so the CEF callbacks are invoked from there.
 */
internal class FrontendCefResourceHandler(private val browserId: Int,
                                          private val model: RdCefBrowser,
                                          private val frame: RdCefFrame?,
                                          private val requestId: Long,
                                          private val callbackScheduler: IScheduler) : CefResourceHandler {
    /**
     * Both remote calls are started and advised on this lifetime, and cancel is the only place
     * that terminates it.
     */
    private val lifetime = LifetimeDefinition()
    /**
     * Assigned only in the success branch of processRequest; getResponseHeaders and readResponse
     * read it, so they must not run before that branch has called callback.Continue, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var responseModel: RdCefResponse

    /**
     * Registry value in KiB with default 16, clamped to 1..1024, so the buffer holds 16384 bytes
     * by default and between 1024 and 1048576 bytes overall.
     */
    private val packetSize = Registry.intValue(
      decryptString(453764340 - 1293, -453764340 + 10755, 49160649437791L.toInt()),
      16, 1, 1024) * 1024
    /**
     * flip right after allocation sets the limit to 0, so remaining() is 0 and the first
     * readResponse goes straight to fetching a chunk.
     */
    private val buffer = ByteBuffer.allocate(packetSize).flip()
    /**
     * Stays false until a chunk arrives that does not fill the buffer.
     */
    private var eof = false

    /**
     * Always returns true at once; whether the request proceeds is decided later in the task
     * callback by Continue or cancel.
     */
    override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
        log { decryptString(-764400240 + 3148, 764400240 - 11105, 81371685983350L.toInt()) + request }

        val resourceRequest = RdCefResourceRequest(request.toModel(), frame)
        model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, resourceRequest) { task ->
            when(task) {
                is RdTaskResult.Success -> {
                    responseModel = task.value
                    log { decryptString(-263843910 - 43857, -263843910 - 39254, 57221585390017L.toInt()) + printToString(responseModel) }
                    // A negative status is treated as failure, so status -1 cancels while 0 or 200
                    // lets CEF move on to getResponseHeaders.
                    if (responseModel.status < 0) {
                        callback.cancel()
                    } else callback.Continue()
                }
                is RdTaskResult.Cancelled -> {
                    log { decryptString(1465493670 - 41174, 1465493670 - 26527, 84612321192569L.toInt()) }
                    callback.cancel()
                }
                is RdTaskResult.Fault -> {
                    log { decryptString(-1763284710 - 40207, 1763284710 + 38368, 33236988584357L.toInt()) }
                    callback.cancel()
                }
            }
        }
        return true
    }

    /**
     * Copies the stored response model field by field into CEF's response and out-parameters; the
     * error code is mapped through CefLoadHandler.ErrorCode.findByCode.
     */
    override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
        log { decryptString(-1215674250 + 3799, 1215674250 + 5945, 63031724374754L.toInt()) }
        with(responseModel) {
            response.setError(CefLoadHandler.ErrorCode.findByCode(errorCode))
            response.setStatus(status)
            response.setStatusText(statusText)
            response.setMimeType(mimeType)
            // associate keeps the last value when several headers share a name, so repeated
            // headers collapse to one entry.
            response.setHeaderMap(headers.associate { it.name to it.value })
            responseLengthRef.set(length)
            redirectUrlRef.set(redirectUrl)
        }
    }


    /**
     * Has three outcomes: copy buffered bytes and return true, report the end with false, or start
     * fetching the next chunk and return true with zero bytes read so CEF waits for
     * callback.Continue. For example, with 16384 bytes buffered and bytesToRead 4096, 4096 bytes
     * are copied and 12288 stay for the next calls.
     */
    override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
        val bytesRemaining = buffer.remaining()
        if (bytesRemaining > 0) {
            // Never copies more than CEF asked for nor more than is buffered; 10000 buffered and
            // 65536 requested gives 10000.
            val bytesPassed = bytesToRead.coerceAtMost(bytesRemaining)
            buffer.get(dataOut, 0, bytesPassed)
            bytesRead.set(bytesPassed)
            log {
                decryptString(-1561567980 + 7336, -1561567980 + 5948, 140611372733456L.toInt()) + bytesPassed +
                decryptString(-1561567980 + 7337, -1561567980 - 5882, 140611372733456L.toInt())
            }
            return true
        }
        // Zero bytes read together with false is how CEF is told the body is complete.
        bytesRead.set(0)
        if (eof) {
            log { decryptString(1392618750 + 141, -1392618750 + 9472, 59873236713513L.toInt()) }
            return false
        }

        // Resets position to 0 and limit to capacity so the next chunk is written from the start.
        buffer.clear()
        log { decryptString(-2002880670 + 44533, -2002880670 + 46071, 19200795937012L.toInt()) }

        // Requests at most the buffer capacity; the chunk is put into the buffer whole, so it
        // relies on the remote side not sending more than that.
        responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { task ->
            when (task) {
                is RdTaskResult.Success -> {
                    buffer.put(task.value)
                    // a chunk that does not fill the buffer is the last one
                    eof = buffer.hasRemaining()
                    // Switches the buffer back to reading with the limit at the bytes received. A
                    // 5000-byte chunk into 16384 bytes sets eof and leaves 5000 to read; a full
                    // 16384-byte chunk keeps eof false, and if the following chunk is empty, eof
                    // becomes true with nothing buffered, so the next call returns false.
                    buffer.flip()
                    log { decryptString(-1608884250 + 46445, 1608884250 - 51253, 97880695847154L.toInt()) + eof }
                    callback.Continue()
                }
                is RdTaskResult.Cancelled -> {
                    log { decryptString(1083031410 - 13989, -1083031410 - 279, 122463485535595L.toInt()) }
                    callback.cancel()
                }
                is RdTaskResult.Fault -> {
                    log { decryptString(1375579650 - 59426, 1375448580 + 58160, 75124648503367L.toInt()) }
                    callback.cancel()
                }
            }
        }
        return true
    }

    /**
     * Called by CEF when the request is aborted; terminating the lifetime ends the advice of any
     * task started by this handler.
     */
    override fun cancel() {
        log { decryptString(-1487382360 - 62676, 1487513430 - 50520, 123955563679344L.toInt()) }
        lifetime.terminate()
    }

    /**
     * The message lambda runs only when debug logging is on, so decoding and printToString cost
     * nothing otherwise; each line is prefixed with browserId and requestId.
     */
    private fun log(messageProvider: () -> String) {
        if (LOG.isDebugEnabled) {
            LOG.debug(decryptString(-192410760 + 28976, -192410760 + 5053, 52364048879903L.toInt()) + browserId +
                      decryptString(-192410760 + 28979, 192410760 - 9333, 52364048879903L.toInt()) + requestId +
                      decryptString(-192410760 + 28978, -192410760 + 13381, 52364048879903L.toInt()) + messageProvider())
        }
    }

    /**
     * Holds two parallel 31-slot arrays: encryptedStrings filled once in init, and
     * decryptedStrings filled slot by slot by decryptString.
     */
    private companion object {
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        // Unpacks two segments of length-prefixed chunks, each chunk masked with its segment key
        init {
            // Reads two segments in turn; in each, chunks follow one another and the character
            // after a chunk gives the length of the next. The first segment starts with length 5
            // and key 111, the second with length 19 and key 71, and the loop stops after the
            // second.
            val strings = arrayOfNulls<String>(31)
            var count = 0
            var packed = ""
            var packedLength = packed.length
            var chunkLength = 5
            var position = -1
            var key = 111
            var lastSegment = false
            while (true) {
                // position starts at -1 so the first increment lands on 0; later the increment
                // steps over the length character that ended the previous chunk.
                position++
                val chars = packed.substring(position, position + chunkLength).toCharArray()
                for (j in chars.indices) {
                    // Each character is masked with the segment key combined with one of seven
                    // values chosen by j % 7.
                    chars[j] = (chars[j].code xor (key xor charMask(j % 7))).toChar()
                }
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < packedLength) {
                    chunkLength = packed[position].code
                    continue
                }
                if (lastSegment) break
                packed = ""
                packedLength = packed.length
                chunkLength = 19
                position = -1
                key = 71
                lastSegment = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(31)
        }

        /**
         * Cycles through seven values by position modulo 7; every position from 6 upward that
         * reaches here falls into the else branch.
         */
        private fun charMask(position: Int): Int = when (position) {
            0 -> 69
            1 -> 46
            2 -> 68
            3 -> 124
            4 -> 105
            5 -> 35
            else -> 118
        }

        // Decodes a packed string lazily and caches the result
        private fun decryptString(index: Int, seed: Int, salt: Int): String {
            // The low 16 bits of index xor salt xor 0x2dba pick the slot, which must land in 0..30
            // for both arrays.
            val slot = (index xor salt xor 0x2dba) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The first packed character's low byte selects an offset that is subtracted from
                // both starting keys.
                val offset = keyOffset(chars[0].code and 0xff)
                val mixed = seed xor salt
                // Even and odd keys come from the low and the second byte of seed xor salt minus
                // the offset, wrapped into 0..255; a low byte of 16 with offset 40 gives 16 - 40 +
                // 256 = 232.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and mixes in the just-decoded
                        // character, so every even character's key depends on the previous even
                        // character; odd characters follow the same rule with their own key.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Cached after the first decode, so later calls with the same slot return the
                // stored string without recomputing.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }

        /**
         * The argument is already masked to 0..255, so the else branch covers only 255.
         */
        private fun keyOffset(value: Int): Int = when (value) {
            0 -> 202
            1 -> 168
            2 -> 118
            3 -> 187
            4 -> 90
            5 -> 142
            6 -> 205
            7 -> 161
            8 -> 92
            9 -> 84
            10 -> 74
            11 -> 51
            12 -> 75
            13 -> 133
            14 -> 228
            15 -> 175
            16 -> 101
            17 -> 248
            18 -> 219
            19 -> 160
            20 -> 252
            21 -> 181
            22 -> 103
            23 -> 199
            24 -> 29
            25 -> 22
            26 -> 144
            27 -> 136
            28 -> 249
            29 -> 218
            30 -> 72
            31 -> 7
            32 -> 33
            33 -> 177
            34 -> 80
            35 -> 151
            36 -> 91
            37 -> 140
            38 -> 66
            39 -> 8
            40 -> 209
            41 -> 250
            42 -> 45
            43 -> 114
            44 -> 197
            45 -> 127
            46 -> 137
            47 -> 150
            48 -> 244
            49 -> 238
            50 -> 207
            51 -> 143
            52 -> 174
            53 -> 235
            54 -> 76
            55 -> 10
            56 -> 47
            57 -> 61
            58 -> 210
            59 -> 14
            60 -> 93
            61 -> 120
            62 -> 119
            63 -> 70
            64 -> 117
            65 -> 108
            66 -> 37
            67 -> 21
            68 -> 30
            69 -> 215
            70 -> 86
            71 -> 106
            72 -> 198
            73 -> 113
            74 -> 196
            75 -> 172
            76 -> 59
            77 -> 53
            78 -> 166
            79 -> 190
            80 -> 180
            81 -> 25
            82 -> 149
            83 -> 154
            84 -> 60
            85 -> 162
            86 -> 222
            87 -> 148
            88 -> 231
            89 -> 211
            90 -> 3
            91 -> 1
            92 -> 183
            93 -> 239
            94 -> 212
            95 -> 4
            96 -> 46
            97 -> 64
            98 -> 85
            99 -> 226
            100 -> 68
            101 -> 157
            102 -> 134
            103 -> 69
            104 -> 147
            105 -> 112
            106 -> 254
            107 -> 126
            108 -> 107
            109 -> 216
            110 -> 62
            111 -> 57
            112 -> 102
            113 -> 58
            114 -> 95
            115 -> 88
            116 -> 100
            117 -> 146
            118 -> 71
            119 -> 40
            120 -> 193
            121 -> 38
            122 -> 155
            123 -> 28
            124 -> 111
            125 -> 81
            126 -> 13
            127 -> 213
            128 -> 79
            129 -> 217
            130 -> 224
            131 -> 182
            132 -> 178
            133 -> 19
            134 -> 241
            135 -> 11
            136 -> 135
            137 -> 179
            138 -> 18
            139 -> 99
            140 -> 246
            141 -> 232
            142 -> 123
            143 -> 20
            144 -> 245
            145 -> 39
            146 -> 242
            147 -> 141
            148 -> 98
            149 -> 185
            150 -> 9
            151 -> 32
            152 -> 83
            153 -> 230
            154 -> 36
            155 -> 115
            156 -> 105
            157 -> 145
            158 -> 15
            159 -> 128
            160 -> 138
            161 -> 194
            162 -> 43
            163 -> 243
            164 -> 23
            165 -> 56
            166 -> 24
            167 -> 52
            168 -> 96
            169 -> 42
            170 -> 130
            171 -> 176
            172 -> 54
            173 -> 159
            174 -> 169
            175 -> 221
            176 -> 206
            177 -> 110
            178 -> 223
            179 -> 16
            180 -> 109
            181 -> 163
            182 -> 227
            183 -> 153
            184 -> 139
            185 -> 65
            186 -> 89
            187 -> 26
            188 -> 124
            189 -> 156
            190 -> 253
            191 -> 55
            192 -> 17
            193 -> 171
            194 -> 191
            195 -> 129
            196 -> 200
            197 -> 0
            198 -> 67
            199 -> 240
            200 -> 188
            201 -> 158
            202 -> 167
            203 -> 184
            204 -> 195
            205 -> 82
            206 -> 31
            207 -> 41
            208 -> 2
            209 -> 6
            210 -> 34
            211 -> 35
            212 -> 233
            213 -> 49
            214 -> 104
            215 -> 214
            216 -> 116
            217 -> 251
            218 -> 73
            219 -> 255
            220 -> 165
            221 -> 225
            222 -> 189
            223 -> 121
            224 -> 97
            225 -> 48
            226 -> 208
            227 -> 186
            228 -> 50
            229 -> 5
            230 -> 131
            231 -> 125
            232 -> 234
            233 -> 236
            234 -> 203
            235 -> 164
            236 -> 122
            237 -> 152
            238 -> 63
            239 -> 44
            240 -> 27
            241 -> 12
            242 -> 78
            243 -> 132
            244 -> 173
            245 -> 170
            246 -> 204
            247 -> 220
            248 -> 87
            249 -> 94
            250 -> 201
            251 -> 192
            252 -> 237
            253 -> 229
            254 -> 77
            else -> 247
        }
    }
}
