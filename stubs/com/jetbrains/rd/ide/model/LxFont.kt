// Stand-in for the host's protocol model LxFont: a font by name, style and size.
package com.jetbrains.rd.ide.model

class LxFont(val name: String, val style: Int, val size: Float)
