/*
 * Looks up localized frontend messages by key in one resource bundle and fills in their
 * parameters.
 */
package com.jetbrains.thinclient

import com.intellij.DynamicBundle

private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

object PlatformFrontendSplitBundle : DynamicBundle(BUNDLE) {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
