// Stand-in for the host's protocol model LxDrawGlyphTextCommand: glyphs given as text laid out in a font.
package com.jetbrains.rd.ide.model

class LxDrawGlyphTextCommand(
  val text: String,
  val font: LxFont,
  val x: Float,
  val y: Float,
  val isRtl: Boolean,
) : LxDrawGlyphCommand()
