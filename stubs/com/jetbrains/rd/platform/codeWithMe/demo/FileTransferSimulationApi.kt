// Stand-in for the host's remote API that simulates a file transfer on the backend.
package com.jetbrains.rd.platform.codeWithMe.demo

interface FileTransferSimulationApi {
  suspend fun launchTransfer(front2Back: Boolean, fileName: String, fileSize: Long)

  companion object {
    private val instance = object : FileTransferSimulationApi {
      override suspend fun launchTransfer(front2Back: Boolean, fileName: String, fileSize: Long) {
      }
    }

    fun getInstance(): FileTransferSimulationApi = instance
  }
}
