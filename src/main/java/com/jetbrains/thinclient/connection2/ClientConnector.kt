/*
 * Connects a thin client to the server at a given URI and keeps a connection session alive.
 * `connect` hands the URI to `P.l()` and launches a write of a session fingerprint for that URI
 * and user. `connectWithUser` stores the user name in `LocalUserSettings`, then loops forever:
 * each pass opens a telemetry span and collects the connection-info flow on the EDT. Some failures
 * end the loop and others are logged and retried. Log text, span names and the fallback user name
 * come from a shared string table in the companion object, decoded once and cached.
 */
package com.jetbrains.thinclient.connection2

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.H.P
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.Fingerprints
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class ClientConnector(private val userName: String, private val serverUri: URI) : Connector2 {
  /**
   * Its properties are initialized in declaration order, so both lookup arrays exist before
   * `decodeStringTable` runs.
   */
  companion object ConnectorCompanion {
    // Per-position masks used when unpacking the string table
    private val SEGMENT_MASKS = intArrayOf(38, 96, 126, 52, 18, 17, 57)

    // Key offsets selected by the first character of an encrypted entry
    private val CHAR_SUBSTITUTION = intArrayOf(
      234, 33, 156, 115, 184, 239, 250, 214, 66, 78,
      212, 179, 139, 3, 134, 10, 30, 79, 206, 154,
      151, 81, 177, 222, 207, 155, 164, 211, 203, 35,
      237, 163, 97, 171, 98, 92, 227, 153, 254, 130,
      133, 37, 116, 13, 38, 255, 24, 58, 190, 77,
      114, 224, 124, 194, 36, 230, 181, 8, 185, 44,
      0, 23, 99, 175, 40, 217, 50, 56, 137, 132,
      170, 193, 63, 249, 182, 53, 95, 88, 180, 100,
      22, 6, 123, 34, 143, 219, 242, 5, 161, 7,
      45, 9, 149, 251, 235, 108, 210, 191, 126, 121,
      46, 176, 29, 12, 209, 26, 168, 183, 202, 69,
      120, 71, 241, 192, 117, 73, 107, 4, 102, 84,
      213, 28, 157, 128, 57, 225, 90, 111, 48, 236,
      54, 135, 253, 174, 141, 113, 80, 197, 110, 233,
      17, 125, 147, 60, 238, 162, 173, 104, 160, 247,
      72, 118, 146, 186, 142, 198, 218, 21, 32, 201,
      49, 74, 199, 64, 68, 20, 11, 15, 165, 67,
      89, 76, 204, 94, 59, 41, 65, 223, 103, 187,
      129, 208, 243, 152, 109, 122, 51, 14, 195, 228,
      220, 167, 215, 19, 248, 246, 216, 83, 240, 27,
      42, 169, 2, 150, 127, 87, 196, 138, 39, 252,
      31, 131, 101, 25, 43, 188, 1, 18, 119, 232,
      16, 52, 144, 221, 166, 93, 96, 82, 159, 205,
      244, 55, 245, 172, 145, 105, 47, 231, 158, 91,
      62, 85, 189, 61, 178, 229, 136, 200, 75, 70,
      112, 86, 148, 226, 106, 140
    )

    private val encryptedStrings: Array<String?> = decodeStringTable()
    /**
     * Has one slot per table entry (17 in both). `decrypt` fills a slot the first time that entry
     * is asked for.
     */
    private val decryptedStrings = arrayOfNulls<String>(17)

    private val LOG = Logger.getInstance(ConnectorCompanion::class.java)

    // Unpacks the length-prefixed segments of both data chunks into the string table
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var dataLength = data.length
      var segmentLength = 8
      // Starting at -1 lets the pre-increment land on 0 for the first segment; on later passes it
      // steps past the length character.
      var position = -1
      var key = 85
      var lastChunk = false
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        var index = 0
        do {
          // The mask repeats every 7 characters and is combined with the current chunk's key.
          chars[index] = (chars[index].code xor (key xor SEGMENT_MASKS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        position += segmentLength
        if (position < dataLength) {
          // The character right after a segment gives the length of the next segment.
          segmentLength = data[position].code
          continue
        }
        if (lastChunk) {
          break
        }
        // The second chunk has its own starting length and key. `lastChunk` makes running out of
        // data a second time end the loop.
        data = ""
        dataLength = data.length
        segmentLength = 9
        position = -1
        key = 36
        lastChunk = true
      }
      return table
    }

    // Decrypts one entry of the string table and caches the result
    private fun decrypt(first: Int, second: Int, key: Int): String {
      // The result is masked to 16 bits but must land in 0..16, or the array access throws.
      val index = (first xor key xor 0x694a) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The shift is chosen by the low byte of the still-encoded first character, read before
        // that character is itself decoded below.
        val shift = CHAR_SUBSTITUTION[chars[0].code and 0xff]
        val mixed = second xor key
        // A negative result wraps into 0..255: for example, low byte 16 with shift 40 gives -24,
        // which becomes 232.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate rolling keys.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within one byte and then mixed with the decoded
            // character. Each output therefore depends on every earlier character of the same
            // parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // On later calls for this index, `second` and `key` are ignored and the cached string is
        // returned.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

  override val connectionId: String = decrypt(
    1906937430 - (-21171).toChar().code,
    1906937430 - (-867).toChar().code,
    131754323642433L.toInt()
  )

  override suspend fun connect() {
    // `P.l().l` receives the URI first. The fingerprint write is launched afterwards and not
    // awaited, so `connect` returns without waiting for it.
    P.l().l(serverUri)
    P.l().l().launch {
      writeFingerprint(serverUri)
    }
  }

  suspend fun connectWithUser(connectionInfoFlow: StateFlow<ConnectionInfo>, userName: String): Nothing {
    // Sets a global setting before the loop starts, so every connection attempt sees this user
    // name.
    LocalUserSettings.userName = userName
    coroutineScope {
      runConnection(connectionInfoFlow)
    }
  }

  private suspend fun collectConnectionInfo(
    connectionInfoFlow: StateFlow<ConnectionInfo>
  ): Nothing {
    withContext(Dispatchers.EDT) {
      // Collecting a `StateFlow` never completes normally, which is why the return type is
      // `Nothing`. Only an exception or cancellation leaves it.
      connectionInfoFlow.collect { }
    }
  }

  private suspend fun runConnection(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    val key = 115784854815369L
    P.l().H(true)
    while (true) {
      // Errors caught below are swallowed and the loop repeats, so this check is what stops the
      // loop once the coroutine is cancelled.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decrypt(1126415580 + 28395, 1126415580 + (-23335).toChar().code, key.toInt())
        // A short marker span is started and ended immediately at the start of each attempt.
        tracer.spanBuilder(spanName + decrypt(1126415580 + 28394, -1126415580 + -(-31788).toChar().code, key.toInt()))
          .startSpan().end()

        val span = tracer.spanBuilder(spanName).startSpan()
        try {
          // Makes the span current while collection runs, so work under it is attributed to this
          // attempt.
          span.makeCurrent().use {
            collectConnectionInfo(connectionInfoFlow)
          }
        }
        catch (e: CancellationException) {
          throw e
        }
        catch (t: Throwable) {
          span.setStatus(StatusCode.ERROR)
          throw t
        }
        finally {
          // The span is ended on every exit path.
          span.end()
        }
      }
      catch (e: com.intellij.platform.split.connection.H.y.y) {
        LOG.info(decrypt(1126415580 + 28399, -1126415580 - 31462, key.toInt()) + e.message +
                 decrypt(1126415580 + 28398, -1126415580 + -(-26990).toChar().code, key.toInt()))
        // This exception type is rethrown after logging, which ends the loop and the connection.
        throw e
      }
      catch (e: com.intellij.platform.split.connection.H.y.H) {
        // Logged and retried
        LOG.info(decrypt(1126415580 + 28397, -1126415580 - 21523, key.toInt()) + e.message +
                 decrypt(1126415580 + 28396, -1126415580 - 30352, key.toInt()))
      }
      catch (e: CancellationException) {
        LOG.info(decrypt(1126415580 + 28403, 1126415580 + (-17098).toChar().code, key.toInt()))
        // Cancellation is logged and propagated, so no retry follows it.
        throw e
      }
      catch (t: Throwable) {
        // Logged and retried
        LOG.error(decrypt(1126415580 + 28402, 1126415580 + (-18762).toChar().code, key.toInt()), t)
      }
    }
  }

  private fun writeFingerprint(uri: URI) {
    val key = 104543601358030L
    // If the current user name cannot be read, a fixed name from the string table is used instead.
    val userName = runCatching { Fingerprints.currentUserName() }.getOrElse {
      decrypt(-197653560 - -(-28221).toChar().code, 197653560 - (-14636).toChar().code, key.toInt())
    }
    val fingerprint = ClientFingerprint.from(uri, userName)
    FingerprintJsonManager().writeSessionFingerprint(fingerprint)
  }
}
