// Stand-in for the host's rd protocol, in process: the frontend and the backend stand-in share its model objects.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap

class Protocol(override val name: String) : IProtocol {
  private val extensions = ConcurrentHashMap<Class<*>, Any>()

  override fun <T : Any> getOrCreateExtension(clazz: Class<T>, create: () -> T): T =
    clazz.cast(extensions.computeIfAbsent(clazz) { create() })
}
