// Stand-in for the host's protocol model LxFillShapeCommand: fills a shape.
package com.jetbrains.rd.ide.model

class LxFillShapeCommand(val shape: LxShape) : LxDrawCommand()
