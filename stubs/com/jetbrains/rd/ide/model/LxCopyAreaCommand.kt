// Stand-in for the host's protocol model LxCopyAreaCommand: copies an area by an offset.
package com.jetbrains.rd.ide.model

class LxCopyAreaCommand(val source: LxRectangle, val dx: Int, val dy: Int) : LxDrawCommand()
