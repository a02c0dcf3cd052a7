// Stand-in for the host's protocol model LxDrawGlyphCommand: a command that draws glyphs.
package com.jetbrains.rd.ide.model

abstract class LxDrawGlyphCommand : LxDrawCommand()
