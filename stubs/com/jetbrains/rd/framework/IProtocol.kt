// Stand-in for the host's rd IProtocol: a protocol to the other side, living for a lifetime, holding its models (each created once and shared by both sides here).
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.reflect.KClass

interface IProtocol {
  val name: String
  val lifetime: Lifetime

  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}
