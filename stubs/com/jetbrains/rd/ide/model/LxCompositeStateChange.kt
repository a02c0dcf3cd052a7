// Stand-in for the host's protocol model LxCompositeStateChange: the composite set: an alpha rule, or XOR mode with a colour.
package com.jetbrains.rd.ide.model

class LxCompositeStateChange(val rule: Int, val alpha: Float, val xorColor: LxColor?) : LxStateChange()
