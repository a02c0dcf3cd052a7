// Stand-in for the host's rd ISignal: a source that its owner fires.
package com.jetbrains.rd.util.reactive

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}
