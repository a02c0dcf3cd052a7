// Stand-in for the host's protocol model LxDrawTextCommand: draws a string into the box the backend measured for it.
package com.jetbrains.rd.ide.model

class LxDrawTextCommand(
  val text: String,
  val x: Float,
  val y: Float,
  val width: Float,
  val height: Float,
) : LxDrawCommand()
