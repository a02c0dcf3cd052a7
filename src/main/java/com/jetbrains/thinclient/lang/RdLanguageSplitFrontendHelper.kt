/*
 * Merges module and extension info reported by the backend over RPC with info collected locally
 * for the frontend plugin descriptor, and returns one combined ModulesInfo. Modules are matched by
 * name, and each gets a side type: COMMON if it is on both sides, BE if it is only on the backend,
 * FE if it is only on the frontend. Each extension's loadability is then recomputed against that
 * type. Missing mandatory extensions are merged by extension point name. A private lazy decoder
 * turns entries of an encoded string table into the error text, caching each entry after its first
 * use.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

/**
 * Holds no per-call state; the only mutable state is the decryptedStrings cache, which is filled
 * once per slot.
 */
object RdLanguageSplitFrontendHelper {
/**
 * Is used to collect modules and extensions info from the backend side and the current frontend side and to merge them.
 *
 * Suspends, as it waits for a backend side [RdLanguageSplitRpc.getModulesInfo] method result.
 */
suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor, backendPluginId: String): ModulesInfo {
  // Only the low 32 bits, taken by toInt, are used; they are passed as the shared key to every
  // decryptString call.
  val stringKey = 114521981463900L
  // This call suspends until the backend answers; the frontend side is collected afterwards,
  // locally, with ModuleType.FE.
  val modulesInfoFromBackend = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
  val modulesInfoFromFrontend = RdLanguageSplitHelper(ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)
  val modulesList = mutableListOf<ModuleInfo>()
  // associateBy keeps the last entry for a repeated key, so if one side lists the same moduleName
  // twice, only its last ModuleInfo survives.
  val modulesFromBackendRunningOnFEMap = modulesInfoFromBackend.modules.associateBy { it.moduleName }
  val modulesFromFrontendMap = modulesInfoFromFrontend.modules.associateBy { it.moduleName }
  // union keeps insertion order, so the result lists backend modules first in their order, then
  // modules found only on the frontend.
  modulesFromBackendRunningOnFEMap.keys.union(modulesFromFrontendMap.keys).forEach { moduleName ->
    val moduleType = when {
      // Every name in the union is in at least one map, so one of these three branches matches;
      // for example, a name in both maps becomes COMMON and a name only in the backend map becomes
      // BE.
      moduleName in modulesFromBackendRunningOnFEMap && moduleName in modulesFromFrontendMap -> ModuleType.COMMON
      moduleName in modulesFromBackendRunningOnFEMap -> ModuleType.BE
      moduleName in modulesFromFrontendMap -> ModuleType.FE
      else -> error(decryptString(-973456890 - 20784, 973456890 + 15395, stringKey.toInt()) + moduleName + decryptString(-973456890 - 20783, -973456890 - 16668, stringKey.toInt()))
    }
    // When a name exists on both sides, the backend entry wins, so a COMMON module's extension
    // list comes from the backend copy; the !! holds because the name is in the frontend map
    // whenever it is missing from the backend map.
    val moduleFromBackendOrFE = modulesFromBackendRunningOnFEMap[moduleName] ?: modulesFromFrontendMap[moduleName]!!
    // The third destructured component, the previous loadability flag, is dropped and replaced by
    // canBeLoaded computed for the merged module type.
    val extensionsList = moduleFromBackendOrFE.extensions.map { (extName, extWhereItRuns, _, severity, implList) ->
      // We will load it only if it is allowed for the module type
      val canBeLoaded = moduleType in extWhereItRuns.allowedTypes
      ExtensionInfo(extName, extWhereItRuns, canBeLoaded, severity, implList)
    }
    modulesList.add(ModuleInfo(moduleFromBackendOrFE.moduleName, moduleType, extensionsList))
  }
  val allFrontendAndBackendMissingMandatoryExtensions = mutableListOf<ExtensionInfo>()
  // Keyed by epName, so duplicates within one side collapse to the last entry.
  val missingMandatoryExtensionsFromBackendRunningOnFEMap = modulesInfoFromBackend.missingMandatoryExtensions.associateBy { it.epName }
  val missingMandatoryExtensionsFromFrontendMap = modulesInfoFromFrontend.missingMandatoryExtensions.associateBy { it.epName }
  missingMandatoryExtensionsFromBackendRunningOnFEMap.keys.union(missingMandatoryExtensionsFromFrontendMap.keys).forEach { extName ->
    val extInfo = missingMandatoryExtensionsFromBackendRunningOnFEMap[extName] ?: missingMandatoryExtensionsFromFrontendMap[extName]!!
    if (extInfo.whereItRuns == WhereItRuns.COMMON) {
      // A common extension counts as missing only if it is missing on both sides
      if (extName in missingMandatoryExtensionsFromBackendRunningOnFEMap && extName in missingMandatoryExtensionsFromFrontendMap) {
        allFrontendAndBackendMissingMandatoryExtensions.add(extInfo)
      }
    } else {
      // A non-COMMON extension missing on either side is reported; for example, one missing only
      // on the backend is still kept.
      allFrontendAndBackendMissingMandatoryExtensions.add(extInfo)
    }
  }
  return ModulesInfo(modulesList, allFrontendAndBackendMissingMandatoryExtensions)
}
/**
 * The slot is rebuilt from indexKey, key and a constant and masked to 16 bits, then used as an
 * index into three-entry arrays, so it must come out as 0, 1 or 2. Per-position keys are derived
 * from charKey and key, each character is XORed, and the result is interned and cached.
 */
private fun decryptString(indexKey: Int, charKey: Int, key: Int): String {
  val slot = (indexKey xor key xor 0xffffc58a.toInt()) and 0xffff
  if (decryptedStrings[slot] == null) {
    val chars = encryptedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character selects the shift, and values outside the listed
    // cases take the else value.
    val shift = when (chars[0].code and 255) {
      0 -> 147
      1 -> 132
      2 -> 233
      3 -> 41
      4 -> 99
      5 -> 83
      6 -> 63
      7 -> 165
      8 -> 216
      9 -> 32
      10 -> 247
      11 -> 180
      12 -> 139
      13 -> 178
      14 -> 84
      15 -> 151
      16 -> 39
      17 -> 69
      18 -> 103
      19 -> 243
      20 -> 179
      21 -> 157
      22 -> 203
      23 -> 134
      24 -> 129
      25 -> 43
      26 -> 144
      27 -> 167
      28 -> 38
      29 -> 28
      30 -> 138
      31 -> 74
      32 -> 170
      33 -> 7
      34 -> 149
      35 -> 30
      36 -> 101
      37 -> 217
      38 -> 238
      39 -> 120
      40 -> 255
      41 -> 26
      42 -> 252
      43 -> 96
      44 -> 13
      45 -> 113
      46 -> 232
      47 -> 218
      48 -> 184
      49 -> 246
      50 -> 202
      51 -> 153
      52 -> 34
      53 -> 223
      54 -> 118
      55 -> 72
      56 -> 65
      57 -> 222
      58 -> 226
      59 -> 116
      60 -> 50
      61 -> 175
      62 -> 4
      63 -> 17
      64 -> 169
      65 -> 19
      66 -> 61
      67 -> 62
      68 -> 40
      69 -> 198
      70 -> 78
      71 -> 160
      72 -> 253
      73 -> 45
      74 -> 117
      75 -> 135
      76 -> 12
      77 -> 67
      78 -> 124
      79 -> 195
      80 -> 56
      81 -> 187
      82 -> 51
      83 -> 208
      84 -> 189
      85 -> 248
      86 -> 114
      87 -> 205
      88 -> 80
      89 -> 158
      90 -> 10
      91 -> 59
      92 -> 194
      93 -> 242
      94 -> 241
      95 -> 130
      96 -> 53
      97 -> 122
      98 -> 112
      99 -> 254
      100 -> 91
      101 -> 251
      102 -> 55
      103 -> 182
      104 -> 5
      105 -> 209
      106 -> 230
      107 -> 18
      108 -> 199
      109 -> 90
      110 -> 133
      111 -> 128
      112 -> 75
      113 -> 104
      114 -> 68
      115 -> 163
      116 -> 106
      117 -> 192
      118 -> 1
      119 -> 107
      120 -> 82
      121 -> 88
      122 -> 86
      123 -> 136
      124 -> 173
      125 -> 111
      126 -> 145
      127 -> 94
      128 -> 127
      129 -> 140
      130 -> 58
      131 -> 212
      132 -> 210
      133 -> 2
      134 -> 21
      135 -> 60
      136 -> 95
      137 -> 121
      138 -> 193
      139 -> 244
      140 -> 25
      141 -> 177
      142 -> 219
      143 -> 201
      144 -> 250
      145 -> 211
      146 -> 183
      147 -> 89
      148 -> 197
      149 -> 236
      150 -> 36
      151 -> 31
      152 -> 98
      153 -> 66
      154 -> 224
      155 -> 200
      156 -> 231
      157 -> 73
      158 -> 142
      159 -> 161
      160 -> 174
      161 -> 239
      162 -> 9
      163 -> 42
      164 -> 85
      165 -> 24
      166 -> 97
      167 -> 100
      168 -> 152
      169 -> 206
      170 -> 137
      171 -> 126
      172 -> 70
      173 -> 0
      174 -> 15
      175 -> 176
      176 -> 49
      177 -> 48
      178 -> 213
      179 -> 141
      180 -> 154
      181 -> 81
      182 -> 225
      183 -> 3
      184 -> 237
      185 -> 27
      186 -> 166
      187 -> 52
      188 -> 186
      189 -> 235
      190 -> 20
      191 -> 221
      192 -> 92
      193 -> 33
      194 -> 245
      195 -> 79
      196 -> 123
      197 -> 8
      198 -> 76
      199 -> 196
      200 -> 23
      201 -> 185
      202 -> 6
      203 -> 16
      204 -> 115
      205 -> 44
      206 -> 191
      207 -> 110
      208 -> 162
      209 -> 29
      210 -> 77
      211 -> 102
      212 -> 64
      213 -> 229
      214 -> 234
      215 -> 148
      216 -> 155
      217 -> 57
      218 -> 131
      219 -> 125
      220 -> 93
      221 -> 181
      222 -> 159
      223 -> 171
      224 -> 227
      225 -> 172
      226 -> 228
      227 -> 47
      228 -> 119
      229 -> 108
      230 -> 35
      231 -> 46
      232 -> 215
      233 -> 190
      234 -> 14
      235 -> 207
      236 -> 220
      237 -> 143
      238 -> 105
      239 -> 204
      240 -> 240
      241 -> 71
      242 -> 168
      243 -> 109
      244 -> 146
      245 -> 188
      246 -> 249
      247 -> 150
      248 -> 214
      249 -> 11
      250 -> 87
      251 -> 54
      252 -> 22
      253 -> 156
      254 -> 37
      else -> 164
    }
    val mixedKey = charKey xor key
    // Adding 256 when the result is negative makes this subtraction modulo 256; for example, a low
    // byte of 10 minus 147 gives -137, which becomes 119.
    var evenKey = (mixedKey and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    // Taking mixedKey and 0xffff, then shifting right by 8, isolates the second byte for the odd
    // positions.
    var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    for (index in chars.indices) {
      if (index % 2 == 0) {
        chars[index] = (chars[index].code xor evenKey).toChar()
        // (k ushr 3) or (k shl 5), masked to 0xff, rotates the 8-bit key right by three; for
        // example, 1 becomes 32. XORing with the character just produced chains each key to the
        // earlier output, so characters must be processed in order.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
      } else {
        chars[index] = (chars[index].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
      }
    }
    decryptedStrings[slot] = String(chars).intern()
  }
  return decryptedStrings[slot]!!
}
// Encoded string table: length-prefixed chunks, each char masked with 127 and a seven-step key
private val encryptedStrings: Array<String?> = run {
  // The table size matches decryptedStrings, and a blob holding more than three chunks would
  // overflow count.
  val table = arrayOfNulls<String>(3)
  val blob = ""
  var count = 0
  // Only the first chunk has a fixed length; every later length is read from the character that
  // follows the previous chunk.
  var chunkLength = 8
  var offset = -1
  while (true) {
    // Starting at -1 makes the first chunk begin at 0; later, this increment skips the length
    // character that offset points at.
    offset++
    val chars = blob.substring(offset, offset + chunkLength).toCharArray()
    var position = 0
    do {
      val mask = when (position % 7) {
        0 -> 22
        1 -> 78
        2 -> 89
        3 -> 124
        4 -> 59
        5 -> 22
        else -> 89
      }
      // XOR is its own inverse, so applying 127 xor mask again would restore the stored form.
      chars[position] = (chars[position].code xor (127 xor mask)).toChar()
      position++
    } while (position < chars.size)
    table[count++] = String(chars).intern()
    offset += chunkLength
    // The loop stops once offset reaches the end of the blob; otherwise blob[offset] supplies the
    // next chunk length.
    if (offset >= blob.length) {
      break
    }
    chunkLength = blob[offset].code
  }
  table
}
/**
 * Cache parallel to encryptedStrings; a null entry means that slot has not been decoded yet.
 */
private val decryptedStrings = arrayOfNulls<String>(3)
}
