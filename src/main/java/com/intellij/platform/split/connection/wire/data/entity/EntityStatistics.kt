package com.intellij.platform.split.connection.wire.data.entity

import com.jetbrains.rd.framework.RdId

// The wire statistics of one protocol entity.
class EntityStatistics(val rdid: RdId)
