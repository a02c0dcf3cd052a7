// Stand-in for the host's protocol model LxPaint: a paint of the remote rendering.
package com.jetbrains.rd.ide.model

abstract class LxPaint
