package com.intellij.platform.split.connection.wire.stats

import com.intellij.platform.split.connection.wire.data.entity.EntityStatistics
import com.jetbrains.rd.framework.RdId

// The statistics of the traffic on the wire.
interface WireStats {
  fun granularity(): StatsGranularity

  fun entityStatistics(rdid: RdId): EntityStatistics
}
