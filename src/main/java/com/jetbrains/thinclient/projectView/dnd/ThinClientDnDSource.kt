/*
 * Supplies drag sources for the thin-client project view. A drag starts from the pane's selected
 * nodes and carries their first name and their ids as a ProjectViewItems object. getName turns
 * that object, or a LocalFiles object, into a drag label; the local-files label is a bundle
 * message whose key decodeString recovers from the companion's string tables. When a project-view
 * drag ends with no accepting target and outside the tree's root pane, dragDropEnd builds a
 * backend-to-client copy request and schedules it off the EDT. The companion's init block fills
 * the encoded table before any decodeString call can read it.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities

/**
 * Keeps the pane for the whole drag: its selection is read when the drag starts, and its tree,
 * binding lifetime and coroutine scope are used when the drag ends.
 */
class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
    /**
     * Any selected user object allows a start, even one that is not a ThinClientProjectViewNode,
     * so startDragging can still return null afterwards.
     */
    override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
        return pane.selectedUserObjects.any()
    }

    override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
        val selectedUserObjects = pane.selectedUserObjects
        // Selected objects of other types are dropped silently and add neither a name nor an id.
        val selectedNodes = selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>()

        if (selectedNodes.isEmpty()) {
            return null
        }

        // The label is the first node's name even when several nodes are selected, and even when
        // that node's id is null and it is left out of the ids.
        val selectedNodeName = selectedNodes.first().name

        // Nodes without an id are skipped. If every id is null, no drag starts. For example, three
        // nodes with one null id give two ids.
        val selectedNodeIds = selectedNodes.mapNotNull { it.id }

        return if (selectedNodeIds.any()) {
            DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(selectedNodeName, selectedNodeIds))
        } else {
            null
        }
    }

    /**
     * Other attached-object types, including ones from other sources, give no name.
     */
    override fun getName(bean: DnDDragStartBean): String? {
        return when (val attachedObject = bean.attachedObject) {
            is ThinClientDndAttachedObject.ProjectViewItems -> attachedObject.name
            is ThinClientDndAttachedObject.LocalFiles -> getCopiedFileName(attachedObject)
            else -> null
        }
    }

    override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
        // Only a drop that no target accepted goes on. Such a drop may have landed outside the
        // IDE, so it is treated as a request to copy files out.
        if (dragEvent == null || dropEvent == null || dropEvent.dropSuccess) return

        val source = dragEvent.attachedObject

        // Dragged-in local files and foreign objects need no action when the drag ends.
        if (source !is ThinClientDndAttachedObject.ProjectViewItems) {
            return
        }

        // Launched on the EDT in the scope of the pane binding's lifetime, because the Swing tree
        // and root pane are read below.
        pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
            // The drop event may carry no location; in that case nothing is copied.
            val point = dropEvent.location ?: return@launch
            // convertPointFromScreen changes the point in place, turning screen coordinates into
            // root-pane coordinates before contains tests them. With no root pane the handling
            // stops.
            SwingUtilities.getRootPane(pane.tree)?.run {
                SwingUtilities.convertPointFromScreen(point, this)
                // A point inside the root pane means the drop came back into the IDE window, so no
                // copy to the client file system takes place.
                if (contains(point)) return@launch
            } ?: return@launch

            // A null request ends the handling without contacting the backend.
            val action = createProjectViewToClientFsDndRequest(source) ?: return@launch

            // The backend call runs on Dispatchers.Default, so scheduling the request does not
            // hold the EDT.
            withContext(Dispatchers.Default) {
                scheduleRunDndActionOnBackend(action, pane)
            }
        }
    }

    /**
     * Passes the dragged ids through unchanged as a copy with no ordering.
     */
    internal fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? {
        return DndFileFromBackendToClientFs(source.ids, RdDndActionType.Copy, RdDndOrderType.None)
    }

    /**
     * Builds the label for files dragged in from outside: one message when no file list can be
     * read, and another with the first file's name and the count of the remaining files.
     */
    private fun getCopiedFileName(data: ThinClientDndAttachedObject.LocalFiles): String {
        // Converting the Long to Int keeps its low 32 bits. The same salt feeds both slot
        // selection and key derivation in decodeString.
        val stringSalt = 27978311659555L.toInt()
        val transferable = data.filesTransferable
        val flavor = DataFlavor.javaFileListFlavor
        val files = try {
            // Checking flavor support first means getTransferData is only asked for a supported
            // flavor. A null transferable counts as no files.
            if (transferable != null && transferable.isDataFlavorSupported(flavor)) {
                // Data that is not a List becomes null and falls into the no-files message.
                transferable.getTransferData(flavor) as? List<*>
            } else {
                null
            }
        } catch (e: UnsupportedFlavorException) {
            null
        } catch (e: IOException) {
            null
        }
        if (files.isNullOrEmpty()) {
            return PlatformFrontendSplitBundle.message(decodeString(-894683820 - -106, 894683820 + 364, stringSalt))
        }
        // javaFileListFlavor data is a list of File objects, so the first entry is cast directly.
        val fileName = (files.first() as File).name
        // The second argument counts the other files: dragging three files gives the first file's
        // name and 2.
        return PlatformFrontendSplitBundle.message(
            decodeString(-894683820 - -93, -894683820 - 9918, stringSalt), fileName, files.size - 1
        )
    }

    companion object {
        /**
         * Both tables have 10 slots. The encoded table is filled once in init, and the decoded
         * table is filled lazily, slot by slot, by decodeString.
         */
        private val encodedStrings = arrayOfNulls<String>(10)
        private val decodedStrings = arrayOfNulls<String>(10)

        init {
            // The slot count returned by the first run becomes the start of the second run, so the
            // two runs fill consecutive slots.
            val count = readEncodedStrings("", 4, 34, 0)
            readEncodedStrings("", ')'.code, 117, count)
        }

        // Splits the length-prefixed chunks of the data, unmasks each chunk and stores it from the given slot on.
        private fun readEncodedStrings(data: String, firstLength: Int, key: Int, start: Int): Int {
            var count = start
            var chunkLength = firstLength
            var position = 0
            while (true) {
                // The first chunk's length comes from the caller. Each later length is the
                // character just after the previous chunk.
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                // The do-while handles the first character before testing, so each chunk is
                // expected to hold at least one character.
                do {
                    // The mask cycles every 7 characters and restarts at index 0 for each chunk,
                    // mixed with the caller's key.
                    chars[index] = (chars[index].code xor (key xor chunkMask(index % 7))).toChar()
                    index++
                } while (index < chars.size)
                encodedStrings[count++] = String(chars).intern()
                position += chunkLength
                // Returns the next free slot once the data is used up; that value is what the
                // second init call starts from.
                if (position >= data.length) return count
                // The length character is read as its code and then skipped, so the next chunk
                // begins right after it.
                chunkLength = data[position].code
                position++
            }
        }

        /**
         * Called only with index % 7, so position 6 is the only one that reaches the else branch.
         */
        private fun chunkMask(position: Int): Int {
            return when (position) {
                0 -> 93
                1 -> 3
                2 -> 7
                3 -> 15
                4 -> 113
                5 -> 38
                else -> 91
            }
        }

        // Decodes the stored string picked by the selector and salt, caching the result.
        private fun decodeString(selector: Int, seed: Int, salt: Int): String {
            // Only the low 16 bits of the mix are kept. The result must name one of the 10 filled
            // slots.
            val slot = (selector xor salt xor 0xffffc59a.toInt()) and 0xffff
            // Later calls for the same slot return the cached text and do not use the seed again.
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the first stored character picks the offset subtracted from both
                // keys.
                val offset = charOffset(chars[0].code and 0xff)
                val mixed = seed xor salt
                // Keys wrap into 0..255: for example, a low byte of 10 and an offset of 20 give
                // -10, then 246.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd key comes from the second byte of seed xor salt, with the same offset
                // and wrap-around.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys, so the two key streams advance
                // independently.
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        // The key is rotated right by 3 within one byte (0x01 becomes 0x20) and
                        // then mixed with the decoded character. Each key therefore depends on
                        // every earlier character of its parity, so the decoding must run from
                        // index 0 upward.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                // The decoded text is interned and cached per slot, so the bundle key is built
                // only once.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }

        /**
         * The caller masks its input to 0..255. Inputs 0 to 254 have their own entries, and 255
         * takes the else value.
         */
        private fun charOffset(value: Int): Int {
            return when (value) {
                0 -> 174
                1 -> 59
                2 -> 70
                3 -> 58
                4 -> 41
                5 -> 214
                6 -> 229
                7 -> 237
                8 -> 39
                9 -> 179
                10 -> 254
                11 -> 249
                12 -> 3
                13 -> 196
                14 -> 122
                15 -> 82
                16 -> 156
                17 -> 11
                18 -> 168
                19 -> 180
                20 -> 191
                21 -> 62
                22 -> 241
                23 -> 51
                24 -> 45
                25 -> 121
                26 -> 149
                27 -> 186
                28 -> 19
                29 -> 17
                30 -> 80
                31 -> 53
                32 -> 30
                33 -> 209
                34 -> 98
                35 -> 93
                36 -> 25
                37 -> 184
                38 -> 72
                39 -> 40
                40 -> 92
                41 -> 0
                42 -> 199
                43 -> 86
                44 -> 8
                45 -> 21
                46 -> 16
                47 -> 81
                48 -> 96
                49 -> 154
                50 -> 74
                51 -> 100
                52 -> 63
                53 -> 123
                54 -> 50
                55 -> 187
                56 -> 171
                57 -> 236
                58 -> 211
                59 -> 78
                60 -> 246
                61 -> 212
                62 -> 73
                63 -> 213
                64 -> 138
                65 -> 204
                66 -> 217
                67 -> 97
                68 -> 232
                69 -> 49
                70 -> 131
                71 -> 189
                72 -> 24
                73 -> 153
                74 -> 242
                75 -> 134
                76 -> 133
                77 -> 112
                78 -> 195
                79 -> 22
                80 -> 68
                81 -> 47
                82 -> 91
                83 -> 215
                84 -> 240
                85 -> 139
                86 -> 130
                87 -> 103
                88 -> 5
                89 -> 10
                90 -> 224
                91 -> 227
                92 -> 35
                93 -> 247
                94 -> 219
                95 -> 26
                96 -> 167
                97 -> 64
                98 -> 95
                99 -> 60
                100 -> 163
                101 -> 115
                102 -> 6
                103 -> 132
                104 -> 203
                105 -> 28
                106 -> 157
                107 -> 155
                108 -> 119
                109 -> 216
                110 -> 235
                111 -> 255
                112 -> 201
                113 -> 15
                114 -> 206
                115 -> 36
                116 -> 89
                117 -> 176
                118 -> 160
                119 -> 148
                120 -> 173
                121 -> 110
                122 -> 238
                123 -> 143
                124 -> 210
                125 -> 44
                126 -> 207
                127 -> 4
                128 -> 147
                129 -> 46
                130 -> 33
                131 -> 244
                132 -> 117
                133 -> 193
                134 -> 108
                135 -> 228
                136 -> 107
                137 -> 251
                138 -> 161
                139 -> 20
                140 -> 183
                141 -> 48
                142 -> 185
                143 -> 225
                144 -> 152
                145 -> 124
                146 -> 104
                147 -> 31
                148 -> 79
                149 -> 223
                150 -> 200
                151 -> 23
                152 -> 158
                153 -> 230
                154 -> 137
                155 -> 56
                156 -> 54
                157 -> 166
                158 -> 57
                159 -> 239
                160 -> 120
                161 -> 52
                162 -> 37
                163 -> 105
                164 -> 151
                165 -> 7
                166 -> 178
                167 -> 198
                168 -> 101
                169 -> 34
                170 -> 12
                171 -> 116
                172 -> 135
                173 -> 182
                174 -> 2
                175 -> 250
                176 -> 194
                177 -> 71
                178 -> 208
                179 -> 146
                180 -> 190
                181 -> 102
                182 -> 145
                183 -> 177
                184 -> 221
                185 -> 128
                186 -> 233
                187 -> 88
                188 -> 113
                189 -> 126
                190 -> 61
                191 -> 32
                192 -> 253
                193 -> 231
                194 -> 14
                195 -> 125
                196 -> 220
                197 -> 142
                198 -> 252
                199 -> 226
                200 -> 84
                201 -> 169
                202 -> 144
                203 -> 159
                204 -> 109
                205 -> 38
                206 -> 202
                207 -> 188
                208 -> 77
                209 -> 165
                210 -> 111
                211 -> 150
                212 -> 99
                213 -> 197
                214 -> 127
                215 -> 129
                216 -> 140
                217 -> 87
                218 -> 205
                219 -> 75
                220 -> 42
                221 -> 170
                222 -> 248
                223 -> 164
                224 -> 162
                225 -> 27
                226 -> 245
                227 -> 175
                228 -> 181
                229 -> 76
                230 -> 243
                231 -> 67
                232 -> 83
                233 -> 29
                234 -> 13
                235 -> 66
                236 -> 1
                237 -> 222
                238 -> 9
                239 -> 85
                240 -> 234
                241 -> 69
                242 -> 90
                243 -> 218
                244 -> 192
                245 -> 172
                246 -> 141
                247 -> 106
                248 -> 114
                249 -> 118
                250 -> 18
                251 -> 94
                252 -> 65
                253 -> 55
                254 -> 43
                else -> 136
            }
        }
    }
}
