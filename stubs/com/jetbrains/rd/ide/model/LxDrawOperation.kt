// Stand-in for the host's protocol model LxDrawOperation: the state changes and then the command of one draw step.
package com.jetbrains.rd.ide.model

class LxDrawOperation(val stateChanges: List<LxStateChange>, val command: LxDrawCommand)
