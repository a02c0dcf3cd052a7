/*
 * Two request-side steps each copy the outgoing call with one extra JSON entry in its meta map.
 * Either step returns the call unchanged when its data is absent, so a call may carry both
 * entries, one or neither. On the result side, a clock found in the result meta is decoded and
 * awaited before the interceptor returns, and a timeout is rethrown as an RPC causality error.
 * Meta keys and log text come from decryptString, which reads the table built by unpackStrings
 * when the object initializes and caches each decoded entry under the same index.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext

import fleet.kernel.Transactor
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers

import kotlin.coroutines.coroutineContext

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Attaches the client clock and the patch engine synchronization data to outgoing calls
 * and awaits the clock attached to call results.
 */
internal object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Per-position masks used when unpacking the encrypted string table.
  private val chunkMasks = intArrayOf(23, 16, 36, 15, 35, 31, 56)

  // Substitution table selecting the starting key from the first char of an encrypted string.
  private val keyTable = intArrayOf(
    29, 252, 184, 139, 64, 13, 66, 247, 147, 202, 187, 21, 233, 115, 47, 212,
    180, 84, 81, 186, 48, 176, 94, 124, 220, 255, 49, 213, 65, 196, 199, 219,
    148, 154, 85, 55, 97, 36, 222, 207, 61, 172, 159, 182, 42, 214, 26, 133,
    143, 232, 96, 237, 89, 51, 142, 161, 244, 117, 76, 144, 223, 110, 30, 253,
    88, 205, 101, 25, 132, 68, 145, 116, 99, 254, 215, 195, 19, 125, 35, 179,
    1, 83, 230, 190, 140, 40, 226, 92, 0, 9, 74, 67, 169, 183, 152, 238,
    135, 194, 16, 91, 151, 45, 114, 6, 165, 191, 206, 156, 160, 130, 86, 95,
    198, 79, 134, 119, 224, 15, 78, 44, 248, 246, 185, 137, 166, 58, 123, 77,
    174, 208, 8, 210, 43, 57, 98, 163, 168, 228, 50, 54, 69, 162, 37, 209,
    10, 31, 24, 72, 129, 153, 113, 128, 239, 105, 60, 87, 107, 112, 118, 229,
    39, 18, 227, 93, 59, 141, 12, 188, 243, 136, 235, 234, 221, 240, 104, 217,
    149, 138, 120, 245, 173, 225, 171, 150, 103, 158, 38, 34, 73, 70, 121, 157,
    192, 5, 11, 62, 100, 175, 4, 52, 231, 7, 63, 127, 90, 242, 251, 27,
    46, 193, 241, 109, 111, 20, 177, 17, 126, 75, 249, 236, 200, 106, 22, 211,
    216, 32, 189, 181, 155, 23, 53, 131, 197, 3, 170, 218, 204, 164, 80, 146,
    56, 201, 203, 178, 41, 28, 167, 71, 14, 122, 250, 82, 2, 108, 102, 33,
  )

  /**
   * encryptedStrings is filled once at object initialization, and decryptedStrings is a lazily
   * filled cache with the same ten slots.
   */
  private val encryptedStrings: Array<String?> = unpackStrings()
  private val decryptedStrings = arrayOfNulls<String>(10)

  private val log: KLogger = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * Both serializers are nullable, so a JSON null value decodes to null instead of failing.
   */
  private val clockSerializer = CompressedVectorClock.Companion.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.Companion.serializer().nullable

  /**
   * The clock entry is added before the patch-engine entry, but each step only adds its own key,
   * so the order does not change either result.
   */
  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return request.withClock()
      .withPatchEngine()
  }

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest {
    val salt = 30639914813183L.toInt()
    // Calls marked with WithoutCausalityContextElement, or made where no DbContext is bound, go
    // out with no clock entry.
    if (coroutineContext[WithoutCausalityContextElement] != null) {
      return this
    }
    if (!DbContext.isBound()) {
      return this
    }
    // A null client clock also leaves the request as it is.
    val clock = getClientClock(db()) ?: return this
    return copy(meta = meta + (decryptString(381856465, -381867320, salt) to Json.Default.encodeToJsonElement(clockSerializer, clock.compressed())))
  }

  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val salt = 54384059996508L.toInt()
    val app = ApplicationManager.getApplication()
    // With no frontend session, or a disposed one, no patch-engine entry is added.
    val session = app.getFrontendSessionOrNull() ?: return this
    if (session.isDisposed) {
      return this
    }
    val frontendAsyncRequestExecutor = FrontendAsyncRequestExecutor.getInstance(session)
    val lastQueuedRequest = frontendAsyncRequestExecutor.getLastQueuedRequest()
    // A value of -1 from getLastQueuedRequest is treated as nothing queued.
    if (lastQueuedRequest == -1L) {
      return this
    }

    // Only the id of the last queued request is sent.
    val patchEngineData = PatchEngineSynchronizationData(lastQueuedRequest)
    return copy(meta = meta + (decryptString(-1184074384, 1184079261, salt) to Json.Default.encodeToJsonElement(patchEngineSerializer, patchEngineData)))
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val salt = 24796881067865L.toInt()
    // A missing key or a JSON null value lets the result pass without waiting.
    val clock = result.meta[decryptString(-2034879630, 2034889138, salt)]?.let { Json.Default.decodeFromJsonElement(clockSerializer, it) } ?: return
    log.trace { "${decryptString(-2034879629, -2034876950, salt)}${coroutineContext[Transactor]}${decryptString(-2034879632, 2034875545, salt)}$clock" }
    // interceptCallResult does not return until await does. Only TimedOutWaitingForClockException
    // is caught: it is logged with the call's display name and rethrown as RpcCausalityTimeout,
    // and any other exception propagates unchanged.
    try {
      clock.await()
    }
    catch (e: TimedOutWaitingForClockException) {
      log.warn(e) { "$displayName${decryptString(-2034879631, -2034870332, salt)}" }
      throw RpcCausalityTimeout(decryptString(-2034879618, 2034880627, salt), e)
    }
  }

  // Splits the packed data into length-prefixed chunks and unmasks each of them.
  private fun unpackStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(10)
    var count = 0
    var packed = ""
    var chunkLength = '/'.code
    var chunkKey = 97
    var position = -1
    var secondPart = false
    while (true) {
      position++
      val chars = packed.substring(position, position + chunkLength).toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (chunkKey xor chunkMasks[index % 7])).toChar()
        index++
      } while (index < chars.size)
      strings[count++] = String(chars).intern()
      position += chunkLength
      if (position < packed.length) {
        chunkLength = packed[position].code
        continue
      }
      if (secondPart) {
        break
      }
      secondPart = true
      packed = ""
      chunkLength = '\''.code
      chunkKey = 112
      position = -1
    }
    return strings
  }

  // Decrypts and caches an entry of the string table; the entry is picked by indexPart and salt.
  private fun decryptString(indexPart: Int, keyPart: Int, salt: Int): String {
    // Only the low 16 bits of the XOR form the index, which must fall within the ten-slot tables
    // or the array access throws.
    val index = (indexPart xor salt xor 0xffffac2f.toInt()) and 0xffff
    // A cached entry skips decoding entirely.
    val cached = decryptedStrings[index]
    if (cached != null) {
      return cached
    }
    val chars = encryptedStrings[index]!!.toCharArray()
    // The low byte of the first char selects an offset from keyTable, and that offset is
    // subtracted from both key bytes.
    val offset = keyTable[chars[0].code and 0xff]
    val mixedKey = keyPart xor salt
    // Even positions start from the low byte of keyPart xor salt, and odd positions from the next
    // byte. A negative difference wraps by adding 256: mixed key 0x1234 with offset 0x10 gives
    // evenKey 0x24 and oddKey 0x02, while a low byte of 0x05 gives 0x05 - 0x10 + 256 = 245.
    var evenKey = (mixedKey and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    // Each char is XORed with its parity's key, and that key then becomes itself rotated right
    // three bits within a byte, XORed with the char just decoded (0x24 rotates to 0x84). Because
    // each key depends on earlier output, the chars must be decoded in order.
    for (position in chars.indices) {
      if (position % 2 == 0) {
        chars[position] = (chars[position].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
      }
      else {
        chars[position] = (chars[position].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
      }
    }
    // The interned result is stored under its index before it is returned.
    val decrypted = String(chars).intern()
    decryptedStrings[index] = decrypted
    return decrypted
  }
}
