/*
 * sendFileAsync returns a deferred that is already completed with Unit, so anyone awaiting it
 * resumes at once.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.nio.file.Path

class ThinClientFileTransmission {
  fun sendFileAsync(file: Path, request: FileTransmissionRequest): Deferred<Unit> = CompletableDeferred(Unit)
}
