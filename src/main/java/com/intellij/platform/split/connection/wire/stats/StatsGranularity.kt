package com.intellij.platform.split.connection.wire.stats

// How finely the wire statistics are kept.
enum class StatsGranularity {
  Total,
  PerEntity,
}
