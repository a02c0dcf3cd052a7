/*
 * Supplies extra log folders to the log uploader by finding the folder that holds the IDE log
 * directory and splitting its session-log subfolders into two entries. Subfolders whose stored
 * session fingerprints match fingerprints fetched from the connected host go first, and all other
 * subfolders go second. The folder-name pattern, entry titles and error text all come from decode,
 * which reads companion-held encoded strings and caches each result after its first use.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ProjectContextResolver
import kotlinx.coroutines.withTimeoutOrNull
import java.nio.file.Path
import kotlin.io.path.name
import kotlin.time.Duration.Companion.seconds

class ThinClientLogProvider : LogProvider {

  override fun getAdditionalLogFiles(project: Project?): List<LogsEntry> {
    // Converting the long keeps only its low 32 bits, and that value is passed as the key to every
    // decode call below.
    val stringKey = 59863294151901L.toInt()
    val logFolderRegex = Regex(decode(39976350 + 9573, -39976350 - 16074, stringKey))
    val currentPath = PathManager.getLogDir()

    val currentLogDirectory: Path?
    var connectionDir: Path
    // When the log directory itself matches the session-folder pattern, its parent is scanned so
    // that sibling session folders are included. Otherwise the log directory is scanned and
    // currentLogDirectory stays null, so the name fallback below can never match.
    if (logFolderRegex.matches(currentPath.name)) {
      currentLogDirectory = currentPath
      connectionDir = currentPath.parent
    } else {
      currentLogDirectory = null
      connectionDir = currentPath
    }

    try {
      val currentDiagnostics = if (project != null) {
        // This blocks the calling thread but still honours cancellation. If the host does not
        // answer within the timeout, the result is null, which leads to the same name fallback as
        // a null project.
        runBlockingCancellable {
          withTimeoutOrNull(GET_FINGERPRINTS_TIMEOUT.seconds) {
            ProjectContextResolver.resolve(project).codeWithMeDiagnosticsModel.getFingerprints.startSuspending(Unit)
          }
        }
      } else null
      val currentFingerprints = currentDiagnostics?.fingerprints

      val matchingDirs = mutableListOf<Path>()
      val otherDirs = mutableListOf<Path>()
      val connectionDirectory = connectionDir.toFile()

      // listFiles returns null when the folder cannot be listed, and only then does the elvis
      // return a single untitled entry for the whole folder. forEach yields Unit, so a successful
      // scan never reaches it.
      connectionDirectory.listFiles()?.forEach { dir ->
        if (dir.isDirectory && dir.name.matches(logFolderRegex)) {
          val sessionFile = dir.resolve(FingerprintJsonManager.SESSIONS_JSON)
          val fingerprints = if (sessionFile.exists()) {
            FingerprintJsonManager().getFingerprints(sessionFile.toPath(), false)  // use Java Path
          } else emptyList<Fingerprint>()
          val hasMatchingFingerprint = hasMatchingFp(fingerprints, currentFingerprints)

          // A fingerprint match is checked first. The folder-name match applies only when no host
          // fingerprints were obtained, such as with no project, a timeout or a null response.
          when {
            hasMatchingFingerprint -> matchingDirs.add(dir.toPath())
            currentFingerprints == null && dir.name == currentLogDirectory?.name -> matchingDirs.add(dir.toPath())
            else -> otherDirs.add(dir.toPath())
          }
        }
      } ?: return listOf(LogsEntry("", listOf(connectionDir)))

      val logsEntry = LogsEntry(decode(39976350 + 9571, 39976350 + 13406, stringKey), matchingDirs)
      val remainingEntry = LogsEntry(decode(39976350 + 9570, -39976350 - 18131, stringKey), otherDirs)

      // Both entries are returned even when their folder lists are empty.
      return listOf(logsEntry, remainingEntry)

    } catch (e: Exception) {
      LOG.error(decode(39976350 + 9577, -39976350 - 5855, stringKey), e)
      return emptyList()
    }
  }

  /**
   * Returns false for a null or empty host list, and otherwise true if any client fingerprint
   * appears in it.
   */
  private fun hasMatchingFp(clientFingerprints: List<Fingerprint>, hostFingerprints: List<String?>?): Boolean {
    if (hostFingerprints.isNullOrEmpty()) return false
    return clientFingerprints.any { it.fingerprint in hostFingerprints }
  }

  companion object {
    /**
     * The timeout is in seconds and is applied through withTimeoutOrNull.
     */
    const val GET_FINGERPRINTS_TIMEOUT: Int = 10

    // Per-position masks used while unpacking the encoded string blobs
    private val BLOB_MASKS = intArrayOf(95, 84, 80, 118, 101, 111, 53)

    // Key table indexed by the first character of an encoded string
    private val STRING_KEYS = intArrayOf(
      152, 51, 127, 117, 158, 140, 19, 2, 71, 93,
      72, 85, 105, 247, 157, 61, 4, 168, 204, 170,
      222, 29, 202, 219, 194, 156, 146, 201, 36, 57,
      124, 11, 144, 44, 50, 8, 166, 5, 190, 101,
      59, 225, 111, 165, 227, 229, 213, 197, 142, 195,
      55, 169, 133, 184, 206, 31, 205, 164, 112, 233,
      87, 73, 77, 155, 211, 200, 39, 134, 228, 176,
      89, 63, 171, 0, 192, 160, 186, 27, 26, 143,
      83, 185, 10, 60, 151, 129, 137, 174, 113, 163,
      139, 23, 86, 177, 243, 236, 80, 121, 235, 58,
      70, 18, 122, 78, 249, 92, 114, 252, 240, 28,
      69, 107, 99, 253, 82, 7, 74, 182, 128, 234,
      35, 81, 3, 221, 220, 66, 135, 16, 37, 102,
      226, 49, 217, 145, 199, 106, 173, 40, 209, 207,
      91, 187, 118, 191, 245, 216, 251, 138, 15, 246,
      62, 189, 238, 116, 241, 172, 161, 6, 94, 208,
      14, 180, 109, 95, 34, 188, 230, 239, 181, 154,
      25, 100, 13, 130, 42, 41, 115, 231, 183, 21,
      98, 242, 47, 53, 179, 24, 223, 90, 84, 97,
      110, 147, 12, 45, 248, 126, 159, 214, 215, 162,
      9, 132, 43, 1, 255, 123, 175, 237, 218, 32,
      120, 96, 88, 212, 75, 141, 148, 254, 30, 210,
      64, 103, 79, 67, 52, 153, 104, 131, 48, 76,
      203, 198, 196, 22, 20, 167, 17, 224, 38, 56,
      178, 136, 54, 150, 232, 46, 250, 68, 149, 65,
      108, 193, 33, 125, 119, 244
    )

    /**
     * Filled once when the companion initialises, and the order of the unpackBlob calls fixes each
     * string's position for decode.
     */
    private val encodedStrings: Array<String> = ArrayList<String>().also {
      unpackBlob("", '5'.code, 93, it)
      unpackBlob("", 5, 27, it)
    }.toTypedArray()

    /**
     * Caches decoded text at the same index as encodedStrings.
     */
    private val decodedStrings = arrayOfNulls<String>(5)

    // A blob holds length-prefixed segments; the first segment's length is passed in
    private fun unpackBlob(blob: String, firstLength: Int, blobKey: Int, out: MutableList<String>) {
      // Starting at -1 makes the first segment begin at 0 with no prefix. Each later segment is
      // preceded by one character holding its length, which the increment then skips.
      var index = -1
      var length = firstLength
      while (true) {
        index++
        val chars = blob.substring(index, index + length).toCharArray()
        for (j in chars.indices) {
          // The mask cycles through seven values by position within the segment.
          chars[j] = (chars[j].code xor (blobKey xor BLOB_MASKS[j % 7])).toChar()
        }
        out.add(String(chars).intern())
        index += length
        if (index >= blob.length) break
        length = blob[index].code
      }
    }

    private fun decode(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall inside encodedStrings or the
      // lookup throws.
      val index = (id xor key xor 0x2fde) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index].toCharArray()
      // The first encoded character's low byte selects the base from the key table.
      val base = STRING_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // For example, a low byte of 10 with a base of 30 gives -20, which wraps to 236.
      var evenKey = (mixed and 0xff) - base
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - base
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the key right by 3 within 8 bits and mixes in the decoded character, so each
          // character changes the next key of the same parity.
          evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[i].code) and 0xff
        }
      }
      // The string is interned and cached, so repeated calls return the same instance.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
