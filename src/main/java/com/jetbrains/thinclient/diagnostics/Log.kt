/*
 * Gives the diagnostics package one shared logger and a shorter name for log entries.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.diagnostic.Logger

internal typealias LogsEntry = LogProvider.LogsEntry

internal val LOG: Logger = Logger.getInstance(ThinClientLogProvider::class.java)
