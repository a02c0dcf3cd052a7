// Stand-in for the host's UI DSL MutableProperty: a value a control is bound to.
package com.intellij.ui.dsl.builder

interface MutableProperty<T> {
  fun get(): T

  fun set(value: T)
}
