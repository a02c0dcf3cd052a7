// Stand-in for the host's Dispatchers.EDT: runs coroutines later on the event thread.
package com.intellij.openapi.application

import com.intellij.util.concurrency.EdtExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

private val edtDispatcher: CoroutineDispatcher = EdtExecutorService.getInstance().asCoroutineDispatcher()

val Dispatchers.EDT: CoroutineDispatcher get() = edtDispatcher
