/*
 * Converts a CEF network request into the protocol model, keeping only its URL and method.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

internal val LOG: Logger = Logger.getInstance(FrontendCefResourceHandler::class.java)

internal fun CefRequest.toModel(): RdCefRequest = RdCefRequest(url, method)
