// Stand-in for the host's FingerprintJsonManager: reads and writes the session fingerprints beside the logs, one a line.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

class FingerprintJsonManager {
  fun getFingerprints(file: Path, create: Boolean): List<Fingerprint> {
    if (!Files.exists(file)) return emptyList()
    return Files.readAllLines(file).filter { it.isNotBlank() }.map { Fingerprint(it) }
  }

  fun writeSessionFingerprint(fingerprint: Fingerprint) {
    val file = PathManager.getLogDir().resolve(SESSIONS_JSON)
    Files.createDirectories(file.parent)
    Files.writeString(file, fingerprint.fingerprint + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND)
  }

  companion object {
    const val SESSIONS_JSON: String = "sessions.json"
  }
}
