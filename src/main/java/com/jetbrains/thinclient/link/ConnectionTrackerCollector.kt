/*
 * Consumes a stream of link requests and keeps a connection-tracking coroutine aimed at the most
 * recently requested URL. Two shared Ref holders carry the last URL and the last ConnectionProcess
 * between emissions, so state survives across calls to emit and is visible to whoever created the
 * holders. A new URL either retargets the running tracker's state flow or, when no job is active,
 * opens a connection and launches LinkConnectionLoop.trackConnection in the given scope. Refused
 * connections terminate the loop. Log texts come from a packed string table in the companion,
 * which is unmasked once at class load and then decoded lazily per slot.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.H.P
import com.jetbrains.thinclient.connection.ConnectionFactory
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection2.ClientConnector
import com.jetbrains.thinclient.connection2.Failed
import com.jetbrains.thinclient.connection2.Pending
import com.jetbrains.thinclient.connection2.VersionMismatch
import com.jetbrains.thinclient.connection.split.SplitConnectionProvider
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private class ConnectionTrackerCollector(
  private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val loop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<LinkRequest> {
  /**
   * Requests are handled one at a time in emission order. On Disconnect, emit suspends until the
   * old job finishes, so a following request never sees a process that is only partly cancelled.
   */
  override suspend fun emit(request: LinkRequest) {
    when (request) {
      is LinkConnectionLoop.NewConnection -> {
        val url = request.url
        // Only a change of URL triggers the P.P.l().l(false) call. A repeated URL skips it but
        // still goes on to retarget or connect.
        if (lastLink.element != url) {
          P.P.l().l(false)
          lastLink.element = url
        }
        val lastRunningConnection = lastConnection.element
        // Reuses a still-active tracker: writing a new ConnectionInfo into the state flow that was
        // handed to trackConnection passes it the new URL without opening a second connection.
        if (lastRunningConnection != null && lastRunningConnection.job.isActive) {
          val connectionFlow = lastRunningConnection.urlFlow
          LinkConnectionLoop.logger.info(decodeString(2097120 + 27033, 2097120 + 26374, STRING_KEY.toInt()) +
                                         connectionFlow.value.uri +
                                         decodeString(2097120 + 27034, 2097120 + 5133, STRING_KEY.toInt()) + url)
          connectionFlow.value = ConnectionInfo(url)
        }
        else {
          // Reached when no process is stored or its job has completed or been cancelled. The
          // connection is made with the loop's user name.
          val connectService = ConnectionFlowArguments(loop.userName, url)
          val connectionInfo = ConnectionFactory.connect(connectService)
          // Failed, Pending and VersionMismatch each log and terminate the whole loop. A result of
          // any other type matches no branch, and lastConnection stays as it was.
          when (connectionInfo) {
            is Failed -> {
              LinkConnectionLoop.logger.error(decodeString(2097120 + 27036, 2097120 + 30646, STRING_KEY.toInt()) + url)
              loop.terminate()
            }
            is Pending -> {
              LinkConnectionLoop.logger.info(decodeString(2097120 + 27035, 2097120 + 30691, STRING_KEY.toInt()) +
                                             SplitConnectionProvider.currentConnection().l())
              loop.terminate()
            }
            is VersionMismatch -> {
              LinkConnectionLoop.logger.error(decodeString(2097120 + 27037, -2097120 - 23035, STRING_KEY.toInt()) +
                                              connectionInfo.clientBuild() +
                                              decodeString(2097120 + 27038, -2097120 - 58, STRING_KEY.toInt()) +
                                              connectionInfo.serverBuild())
              loop.terminate()
            }
            is ClientConnector -> {
              LinkConnectionLoop.logger.info(decodeString(2097120 + 27039, 2097120 + 6431, STRING_KEY.toInt()))
              // The flow starts at the requested URL and is stored with the job, so later
              // NewConnection requests can retarget it.
              val connectionFlow = MutableStateFlow(ConnectionInfo(url))
              val job = scope.launch(CoroutineName(decodeString(2097120 + 27024, 2097120 + 7891, STRING_KEY.toInt()))) {
                loop.trackConnection(connectionFlow, connectionInfo)
              }
              lastConnection.element = LinkConnectionLoop.ConnectionProcess(connectionFlow, job)
            }
          }
        }
      }
      is LinkConnectionLoop.Disconnect -> {
        LinkConnectionLoop.logger.info(decodeString(2097120 + 27032, -2097120 - 6978, STRING_KEY.toInt()))
        // cancelAndJoin suspends until the job has finished. With no stored process the call is
        // skipped, and the slot is cleared either way so the next NewConnection connects afresh.
        lastConnection.element?.job?.cancelAndJoin()
        lastConnection.element = null
      }
    }
  }

  private companion object {
    /**
     * toInt keeps only the low 32 bits of this Long before it is passed to decodeString as the
     * key.
     */
    private const val STRING_KEY = 54481658050694L

    /**
     * Cycled by character position modulo 7 while unmasking chunks.
     */
    private val CHUNK_MASKS = intArrayOf(80, 79, 18, 95, 40, 11, 66)

    /**
     * Has 256 entries, one per possible low byte of a string's first character, giving the shift
     * subtracted from both decode keys.
     */
    private val DECODE_SHIFTS = intArrayOf(
      6, 185, 206, 47, 220, 151, 85, 177, 240, 239,
      33, 202, 192, 109, 193, 164, 199, 24, 66, 162,
      37, 60, 186, 200, 139, 88, 207, 69, 118, 246,
      150, 181, 158, 48, 247, 25, 107, 157, 253, 14,
      52, 155, 227, 45, 195, 11, 73, 249, 184, 19,
      219, 56, 174, 154, 35, 5, 216, 233, 203, 132,
      7, 226, 105, 135, 160, 137, 98, 101, 95, 215,
      208, 123, 222, 138, 51, 36, 163, 254, 110, 134,
      97, 92, 3, 81, 188, 225, 96, 21, 13, 18,
      146, 144, 171, 166, 201, 12, 230, 176, 44, 205,
      80, 71, 9, 68, 238, 83, 53, 161, 42, 189,
      131, 178, 235, 214, 141, 20, 29, 1, 58, 237,
      197, 89, 10, 159, 182, 165, 40, 27, 191, 133,
      180, 229, 74, 30, 228, 70, 111, 251, 223, 62,
      236, 38, 90, 86, 34, 50, 140, 234, 94, 106,
      100, 113, 78, 196, 65, 128, 99, 2, 204, 91,
      156, 242, 212, 190, 152, 103, 49, 126, 218, 145,
      232, 147, 46, 127, 122, 67, 16, 213, 22, 187,
      175, 17, 55, 173, 248, 43, 210, 244, 153, 243,
      120, 194, 136, 143, 84, 72, 93, 148, 114, 23,
      119, 77, 115, 8, 130, 102, 231, 183, 32, 209,
      59, 241, 104, 250, 172, 221, 217, 76, 28, 129,
      31, 170, 112, 116, 149, 0, 117, 252, 54, 41,
      168, 61, 179, 167, 142, 121, 255, 39, 63, 64,
      198, 224, 75, 26, 15, 87, 125, 169, 124, 108,
      211, 245, 82, 4, 79, 57,
    )

    /**
     * Holds the unmasked chunks in load order. decodedStrings is a same-sized cache that
     * decodeString fills lazily.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Splits the two length-prefixed blobs into chunks and unmasks each chunk into the string table.
    init {
      val strings = arrayOfNulls<String>(10)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var chunkLength = 54
      // Starts at -1 because each pass increments it before slicing.
      var index = -1
      var key = 102
      var secondBlob = false
      // Each pass unmasks one chunk by XORing every char with key xor the mask for its position,
      // then reads the next chunk's length from the char just after it. When the first blob runs
      // out, the loop switches once to the second blob with its own starting length and key, and
      // running out again ends it.
      while (true) {
        index++
        val chunk = blob.substring(index, index + chunkLength).toCharArray()
        var pos = 0
        do {
          chunk[pos] = (chunk[pos].code xor (key xor CHUNK_MASKS[pos % 7])).toChar()
          pos++
        }
        while (pos < chunk.size)
        strings[count++] = String(chunk).intern()
        index += chunkLength
        if (index < blobLength) {
          chunkLength = blob[index].code
          continue
        }
        if (secondBlob) {
          break
        }
        blob = ""
        blobLength = blob.length
        chunkLength = 15
        index = -1
        key = 81
        secondBlob = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(10)
    }

    // Decodes a string table entry on first use and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // Folds index and key into a slot in the low 16 bits. The result must land within the ten
      // table entries.
      val slot = (index xor key xor 0xffff91fe.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Even and odd positions get separate 8-bit keys, taken from the low and second bytes of
        // seed xor key and each reduced by the shift modulo 256. For example, a low byte of 10
        // with a shift of 30 gives 10 - 30 + 256 = 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each char, its key is rotated right by three bits within a byte and XORed with
            // the decoded char. This makes every output depend on all earlier chars of the same
            // parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is interned and cached, so each slot is decoded once and later calls return
        // the same instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
