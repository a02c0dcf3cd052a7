// Stand-in for the host's protocol model LxCursor: a predefined cursor type.
package com.jetbrains.rd.ide.model

class LxCursor(val type: Int)
