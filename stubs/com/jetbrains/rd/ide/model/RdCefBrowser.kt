// Stand-in for the host's protocol model of an embedded browser, whose resources the backend serves.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

class RdCefBrowser {
  val resourceRequest = RdCall<RdCefResourceRequest, RdCefResponse>()
}
