// Stand-in for the host's rd RdTaskResult: how a call ended (its value, cancelled, or the error).
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>()
  class Cancelled<out T> : RdTaskResult<T>()
  class Fault(val error: Throwable) : RdTaskResult<Nothing>()
}
