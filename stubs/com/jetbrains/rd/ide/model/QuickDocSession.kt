// Stand-in for the host's protocol quick documentation session, opened by the backend for one element.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

class QuickDocSession(val initialInfo: QuickDocElementInfo) {
  val fetchInfoByLink = RdCall<String, QuickDocElementInfo?>()
}
