// Stand-in for the host's protocol model LxStrokeStateChange: the stroke set.
package com.jetbrains.rd.ide.model

class LxStrokeStateChange(val strokeShape: LxStroke) : LxStateChange()
