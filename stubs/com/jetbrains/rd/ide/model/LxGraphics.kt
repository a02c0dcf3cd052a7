// Stand-in for the host's protocol model LxGraphics: the stream of draw operations of a panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal

class LxGraphics {
  val drawOperations: ISignal<List<LxDrawOperation>> = Signal()
}
