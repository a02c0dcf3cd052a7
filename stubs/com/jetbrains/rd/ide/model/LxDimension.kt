// Stand-in for the host's protocol model LxDimension: a size of the remote rendering.
package com.jetbrains.rd.ide.model

data class LxDimension(val width: Int, val height: Int)
