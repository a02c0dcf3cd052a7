// Stand-in for the host's rd protocol: the connection's models, each created once per protocol and shared by both sides.
package com.jetbrains.rd.framework

interface IProtocol {
  val name: String
  fun <T : Any> getOrCreateExtension(clazz: Class<T>, create: () -> T): T
}
