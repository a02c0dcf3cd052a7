// Stand-in for the host's protocol model CharacterAdvances: the advances of the ASCII characters and of a CJK and a Korean one.
package com.jetbrains.codeWithMe.model

class CharacterAdvances(
  val asciiAdvances: FloatArray,
  val cjkAdvance: Float,
  val koreanAdvance: Float,
)
