// Stand-in for the host's protocol model FontMetrics: the character advances measured for a key.
package com.jetbrains.codeWithMe.model

class FontMetrics(
  val key: FontMetricsKey,
  val advances: CharacterAdvances,
)
