// Stand-in for the host's frontend session: the client side of a session with a backend.
package com.jetbrains.rdclient.client

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor

class FrontendSession {
  @Volatile
  var isDisposed: Boolean = false

  val asyncRequestExecutor: FrontendAsyncRequestExecutor = FrontendAsyncRequestExecutor()
}
