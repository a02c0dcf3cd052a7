// Stand-in for the host's rd IOptProperty: a property that may have no value yet.
package com.jetbrains.rd.util.reactive

interface IOptProperty<T : Any> : ISource<T> {
  val valueOrNull: T?
  fun set(newValue: T)
}
