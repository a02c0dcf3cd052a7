// Stand-in for the host's protocol model LxPaintStateChange: the paint set.
package com.jetbrains.rd.ide.model

class LxPaintStateChange(val paint: LxPaint) : LxStateChange()
