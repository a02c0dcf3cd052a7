// Stand-in for the host's protocol model of the backend's diagnostics.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall

class CodeWithMeDiagnosticsModel {
  val getFingerprints: RdCall<Unit, CodeWithMeFingerprints> = RdCall()
}

val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getOrCreateExtension(CodeWithMeDiagnosticsModel::class) { CodeWithMeDiagnosticsModel() }
