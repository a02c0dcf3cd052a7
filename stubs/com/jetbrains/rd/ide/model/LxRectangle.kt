// Stand-in for the host's protocol model LxRectangle: an integer rectangle of the remote rendering.
package com.jetbrains.rd.ide.model

class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)
