// Stand-in for the host's protocol model LxGraphicsConfiguration: the scale of the screen a panel shows on.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfiguration(val scaleX: Double, val scaleY: Double)
