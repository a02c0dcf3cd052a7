/*
 * Runs a simulated file transfer in one of two directions, and shows each stage under an IDE
 * background progress indicator whose title comes from PlatformFrontendSplitBundle. The resource
 * keys for those titles are rebuilt when the class loads: the companion's init splits two blobs
 * into a seven-entry table, and decodeString unmasks an entry on first use and caches it. invoke
 * picks the direction from front2Back. Either it creates a local file, sends it through
 * fileTransmissionService, starts the simulation API's transfer and deletes the file afterwards,
 * or it runs transferFile, then createFileAsync, and deletes any file the latter returns.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.project.Project
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission

/**
 * Each constructor value is only read, by invoke; the companion's two string tables are the only
 * mutable state, and all instances share them.
 */
internal class FrontendFileTransferSimulationLaunchTransfer1(
    private val front2Back: Boolean,
    private val project: Project,
    private val fileTransmissionService: ThinClientFileTransmission,
    private val request: FileTransmissionRequest,
    private val fileName: String,
    private val fileSize: Long,
) {
    companion object {
        /**
         * Passed to decodeString after toInt(), which keeps only its low 32 bits; every call in
         * invoke uses this same key.
         */
        private const val STRING_KEY = 41429449344020L

        // Looks up an entry of the string table, decoding it on first use.
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // Folds id and key into a table index; the result must be below 7, the size of both
            // tables, or the array access throws.
            val slot = (id xor key xor 0x6e38) and 0xffff
            // Each slot is decoded once; later calls return the cached, interned result.
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the entry's first character selects a per-entry offset, so
                // SWITCH_VALUES is always indexed within 0..255.
                val offset = SWITCH_VALUES[chars[0].code and 0xff]
                val mixed = seed xor key
                // The key byte is reduced by the offset modulo 256: a low byte of 10 with offset
                // 42 gives -32, which the wrap below turns into 224.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key comes from bits 8 to 15 of mixed, with the same offset and
                // wrap as the even key.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                var pos = 0
                while (pos < chars.size) {
                    val c = chars[pos]
                    // Even and odd positions use separate running keys, so each chain depends only
                    // on characters of its own parity.
                    if (pos % 2 == 0) {
                        chars[pos] = (c.code xor evenKey).toChar()
                        // After decoding, the key is rotated right by three bits within a byte and
                        // xored with the decoded character; key 1, for example, rotates to 32
                        // before the xor. Changing any earlier character of the same parity
                        // therefore changes every later one.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
                    } else {
                        chars[pos] = (c.code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
                    }
                    pos++
                }
                // Interning makes equal decoded results share one instance.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }

        /**
         * Masked entries filled by init; decodedStrings holds their lazily decoded forms at the
         * same slot.
         */
        private val encodedStrings = arrayOfNulls<String>(7)
        private val decodedStrings = arrayOfNulls<String>(7)
        /**
         * Cycled by position within a segment (index % 7) while init unmasks each entry.
         */
        private val KEYS = intArrayOf(
            123,
            13,
            96,
            5,
            31,
            107,
            93,
        )
        /**
         * Offset table consulted once per decoded entry, keyed by the low byte of that entry's
         * first character.
         */
        private val SWITCH_VALUES = intArrayOf(
            42,
            5,
            232,
            189,
            242,
            210,
            214,
            243,
            136,
            174,
            213,
            78,
            104,
            228,
            135,
            107,
            59,
            147,
            34,
            44,
            77,
            215,
            109,
            238,
            90,
            69,
            88,
            111,
            237,
            115,
            235,
            20,
            236,
            37,
            25,
            13,
            181,
            252,
            167,
            9,
            134,
            140,
            71,
            79,
            179,
            118,
            151,
            209,
            65,
            57,
            23,
            157,
            164,
            186,
            244,
            11,
            102,
            162,
            206,
            126,
            129,
            39,
            182,
            68,
            153,
            43,
            137,
            185,
            159,
            93,
            21,
            201,
            16,
            219,
            141,
            56,
            85,
            170,
            60,
            220,
            216,
            187,
            133,
            0,
            2,
            110,
            204,
            106,
            114,
            35,
            178,
            29,
            217,
            120,
            205,
            190,
            248,
            226,
            54,
            160,
            28,
            194,
            156,
            91,
            195,
            123,
            255,
            49,
            38,
            72,
            98,
            240,
            207,
            198,
            208,
            188,
            67,
            199,
            61,
            149,
            76,
            51,
            3,
            233,
            168,
            45,
            169,
            161,
            40,
            83,
            50,
            80,
            121,
            81,
            32,
            27,
            63,
            18,
            144,
            145,
            254,
            84,
            229,
            128,
            203,
            66,
            132,
            166,
            87,
            152,
            47,
            17,
            154,
            247,
            112,
            221,
            251,
            30,
            225,
            138,
            24,
            173,
            1,
            165,
            46,
            193,
            139,
            212,
            180,
            10,
            184,
            19,
            146,
            15,
            33,
            192,
            52,
            117,
            55,
            127,
            105,
            70,
            86,
            48,
            200,
            108,
            150,
            124,
            26,
            75,
            231,
            6,
            222,
            53,
            158,
            100,
            64,
            176,
            22,
            130,
            234,
            249,
            202,
            245,
            230,
            58,
            250,
            253,
            4,
            7,
            155,
            131,
            113,
            74,
            122,
            143,
            241,
            175,
            62,
            97,
            142,
            191,
            103,
            223,
            41,
            89,
            183,
            172,
            246,
            36,
            119,
            163,
            12,
            94,
            101,
            224,
            95,
            73,
            227,
            99,
            116,
            239,
            82,
            14,
            211,
            197,
            148,
            171,
            125,
            218,
            177,
            92,
            8,
            196,
            96,
            31,
        )

        // Splits the two length-prefixed blobs into the string table, unmasking each entry.
        init {
            var count = 0
            var data = ""
            var length = "".length
            var segmentLength = ' '.code
            // pos starts one before the data, so the pos += 1 at the top of the loop steps over a
            // length character; the first segment's length comes from segmentLength instead.
            var pos = -1
            var mask = 36
            var lastBlob = false
            while (true) {
                pos += 1
                val chars = data.substring(pos, pos + segmentLength).toCharArray()
                var index = 0
                do {
                    // Each character is xored with the blob's mask combined with a KEYS entry
                    // chosen by its position in the segment.
                    chars[index] = (chars[index].code xor (mask xor KEYS[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                encodedStrings[count++] = String(chars).intern()
                pos += segmentLength
                // While data remains, the character just after the segment gives the next
                // segment's length.
                if (pos < length) {
                    segmentLength = data[pos].code
                    continue
                }
                if (lastBlob) {
                    break
                }
                // Once the first blob is exhausted, the second is loaded with its own starting
                // length and mask; lastBlob makes the next exhaustion end the loop.
                data = ""
                length = "".length
                segmentLength = '#'.code
                pos = -1
                mask = 5
                lastBlob = true
            }
        }
    }

    /**
     * Suspends until every stage of the chosen direction has finished; a failure or cancellation
     * in any stage propagates to the caller.
     */
    suspend operator fun invoke() {
        if (front2Back) {
            val title =
                PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2616).toChar().code, -194770020 + -(-27670).toChar().code, STRING_KEY.toInt()))
            // Creation runs under a non-cancellable progress; if it throws, the try below is never
            // entered and no cleanup runs.
            val file = withBackgroundProgress(project, title, false) {
                createFile(
                    fileSize,
                )
            }
            try {
                val localTransfer = fileTransmissionService.sendFileAsync(file, request)
                val api = FileTransferSimulationApi.getInstance()
                // The simulation API is told to start the transfer with the file name and size
                // only after sendFileAsync has returned.
                api.launchTransfer(true, fileName, fileSize)
                val transferTitle = PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2615).toChar().code, -194901090 - -(-1596).toChar().code, STRING_KEY.toInt()))
                // Only this wait is cancellable; cancelling it throws, and the exception lands in
                // the catch below.
                withBackgroundProgress(project, transferTitle, true) {
                    awaitTransfer(
                        localTransfer,
                    )
                }
            } catch (e: Throwable) {
                val cleanupTitle = PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2613).toChar().code, -194770020 + -(-28068).toChar().code, STRING_KEY.toInt()))
                withBackgroundProgress(project, cleanupTitle, false) {
                    deleteFile(
                        file,
                    )
                }
                throw e
            }
            // Reached only when the wait completed without throwing; the same file is then deleted
            // under a non-cancellable progress.
            val deleteTitle = PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2614).toChar().code, -194770020 + -(-1901).toChar().code, STRING_KEY.toInt()))
            withBackgroundProgress(project, deleteTitle, false) {
                deleteFile(
                    file,
                )
            }
        } else {
            // In this direction transferFile runs first, with a non-cancellable progress, before
            // anything is created.
            val transferTitle = PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2620).toChar().code, -194770020 + -(-1840).toChar().code, STRING_KEY.toInt()))
            withBackgroundProgress(project, transferTitle, false) {
                transferFile(
                    fileName,
                    fileSize,
                )
            }
            val title =
                PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2619).toChar().code, 194770020 + (-9049).toChar().code, STRING_KEY.toInt()))
            // createFileAsync runs under a cancellable progress and may return null, in which case
            // nothing is deleted.
            val backendTransfer = withBackgroundProgress(project, title, true) {
                createFileAsync(fileTransmissionService, request)
            }
            if (backendTransfer != null) {
                // Uses the same decodeString arguments as the cleanup title in the catch branch
                // above, so both read the same table slot.
                val deleteTitle = PlatformFrontendSplitBundle.message(decodeString(194770020 + (-2613).toChar().code, -194770020 + -(-28068).toChar().code, STRING_KEY.toInt()))
                withBackgroundProgress(project, deleteTitle, false) {
                    deleteFile(
                        backendTransfer,
                    )
                }
            }
        }
    }
}
