package com.jetbrains.thinclient.lux.statistic

import com.jetbrains.rd.ide.model.LxDrawOperation

// Counts the draw operations a renderer applied, by the kind of their command.
class LuxRendererStatistics {
  private val commandCounts = HashMap<String, Int>()

  fun gatherStatistics(operations: List<LxDrawOperation>) {
    for (operation in operations) {
      val kind = operation.command::class.java.simpleName
      commandCounts[kind] = (commandCounts[kind] ?: 0) + 1
    }
  }
}
