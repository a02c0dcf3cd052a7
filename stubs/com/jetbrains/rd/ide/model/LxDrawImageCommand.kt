// Stand-in for the host's protocol model LxDrawImageCommand: draws an image into a rectangle under a transform.
package com.jetbrains.rd.ide.model

class LxDrawImageCommand(val image: LxImage, val transform: LxAffineTransform, val dst: LxRectangle) : LxDrawCommand()
