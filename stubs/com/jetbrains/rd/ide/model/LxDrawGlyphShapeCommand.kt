// Stand-in for the host's protocol model LxDrawGlyphShapeCommand: glyphs given as their outline.
package com.jetbrains.rd.ide.model

class LxDrawGlyphShapeCommand(val shape: LxShape) : LxDrawGlyphCommand()
