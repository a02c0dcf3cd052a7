// Stand-in for the host's protocol model RemoteControlSession: a remote control session of an unattended host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal

class RemoteControlSession {
  val textRenderingProperties: IOptProperty<RemoteTextRenderingProperties> = OptProperty()
  val additionalFontMetrics: ISignal<List<FontMetrics>> = Signal()
}
