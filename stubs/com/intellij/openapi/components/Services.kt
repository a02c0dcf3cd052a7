// Stand-in for the host's service<T>(): the application's service of a type.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager

inline fun <reified T : Any> service(): T =
  ApplicationManager.getApplication().getService(T::class.java)
  ?: throw IllegalStateException("No service registered for " + T::class.java.name)
