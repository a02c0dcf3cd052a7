// Stand-in for the host's rd IProperty: a value whose listeners get the current value and every change.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : ISource<T> {
  var value: T
  fun set(newValue: T) {
    value = newValue
  }
}
