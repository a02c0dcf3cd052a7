/*
 * Helpers for a simulated file transfer: make a temp file of a given size, start a transfer
 * through the simulation API, await it and delete the file. Only the transfer start and the await
 * run outside the IO dispatcher.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.RandomAccessFile
import java.nio.file.Files
import java.nio.file.Path

internal suspend fun createFile(fileSize: Long): Path = withContext(Dispatchers.IO) {
  val file = Files.createTempFile("transfer", ".bin")
  // setLength sizes the file to fileSize without writing data, and use closes the handle even if
  // setting the length fails.
  RandomAccessFile(file.toFile(), "rw").use { it.setLength(fileSize) }
  file
}

internal suspend fun awaitTransfer(transfer: Deferred<Unit>) = transfer.await()

internal suspend fun deleteFile(file: Path) {
  // deleteIfExists turns deleting an already removed file into a no-op.
  withContext(Dispatchers.IO) { Files.deleteIfExists(file) }
}

internal suspend fun transferFile(fileName: String, fileSize: Long) =
  FileTransferSimulationApi.getInstance().launchTransfer(false, fileName, fileSize)

internal suspend fun createFileAsync(fileTransmissionService: ThinClientFileTransmission, request: FileTransmissionRequest): Path? = null
