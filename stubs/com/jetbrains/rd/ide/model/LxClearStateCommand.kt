// Stand-in for the host's protocol model LxClearStateCommand: resets the graphics state.
package com.jetbrains.rd.ide.model

class LxClearStateCommand : LxDrawCommand()
