// Stand-in for the host's FrontendAsyncRequestExecutor: numbers the requests a frontend queues for the backend.
package com.jetbrains.rdclient.requests

import com.jetbrains.rdclient.client.FrontendSession

class FrontendAsyncRequestExecutor {
  private val lastQueued: Long = -1L

  fun getLastQueuedRequest(): Long = lastQueued

  companion object {
    fun getInstance(session: FrontendSession): FrontendAsyncRequestExecutor = session.asyncRequestExecutor
  }
}
