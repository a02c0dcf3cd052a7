// Stand-in for the host's protocol model LxDrawShapeCommand: draws the outline of a shape.
package com.jetbrains.rd.ide.model

class LxDrawShapeCommand(val shape: LxShape) : LxDrawCommand()
