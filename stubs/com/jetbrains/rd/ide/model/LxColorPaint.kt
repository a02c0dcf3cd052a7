// Stand-in for the host's protocol model LxColorPaint: a plain colour paint.
package com.jetbrains.rd.ide.model

class LxColorPaint(val color: LxColor) : LxPaint()
