// Stand-in for the host's protocol model LxDrawCommand: a draw command of the remote rendering.
package com.jetbrains.rd.ide.model

abstract class LxDrawCommand
