// Stand-in for the host's Pointer: a handle that gives back its target, or null once the target is gone.
package com.intellij.model

interface Pointer<T> {
  fun dereference(): T?
}
