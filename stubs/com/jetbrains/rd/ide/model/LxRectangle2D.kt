// Stand-in for the host's protocol model LxRectangle2D: a rectangle of the remote rendering, in doubles.
package com.jetbrains.rd.ide.model

class LxRectangle2D(val x: Double, val y: Double, val width: Double, val height: Double)
