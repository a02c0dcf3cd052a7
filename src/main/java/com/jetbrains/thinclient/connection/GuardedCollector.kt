package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

/** Hands each upstream value on to [downstream]. */
internal class GuardedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    downstream.emit(value)
  }
}
