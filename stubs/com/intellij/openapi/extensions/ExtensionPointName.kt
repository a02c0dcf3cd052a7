// Stand-in for the host's ExtensionPointName: names an extension point and lists the extensions registered for it.
package com.intellij.openapi.extensions

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ExtensionPointName<T : Any>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  val extensionList: List<T>
    get() = (registered[name] as List<T>?).orEmpty().toList()

  /** Registers an extension of this point, as the host does for those a plug-in descriptor declares. */
  fun registerExtension(extension: T) {
    registered.getOrPut(name) { CopyOnWriteArrayList() }.add(extension)
  }

  companion object {
    private val registered = ConcurrentHashMap<String, MutableList<Any>>()

    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
