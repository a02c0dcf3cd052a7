/*
 * Wraps a Boolean flow so that every collection sends upstream values to a GuardedCollector
 * wrapped around the caller's collector.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuardedBooleanFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GuardedCollector(collector))
    }
}
