// Stand-in for the host's protocol model LxPoint: a point of the remote rendering.
package com.jetbrains.rd.ide.model

class LxPoint(val x: Double, val y: Double)
