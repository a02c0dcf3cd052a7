// Stand-in for the host's protocol model LxTexturePaint: an image repeated from an anchor rectangle.
package com.jetbrains.rd.ide.model

class LxTexturePaint(val image: LxImage, val anchor: LxRectangle2D) : LxPaint()
