// Stand-in for the host's protocol model LxClipStateChange: the user clip set, or cleared.
package com.jetbrains.rd.ide.model

class LxClipStateChange(val shape: LxShape?) : LxStateChange()
