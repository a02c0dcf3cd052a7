// Stand-in for the host's protocol model LxFontStateChange: the font set.
package com.jetbrains.rd.ide.model

class LxFontStateChange(val font: LxFont) : LxStateChange()
