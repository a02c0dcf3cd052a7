/*
 * Keeps a suspended ClientSessionHandler.call alive between suspensions; each resumption stores
 * the outcome and re-enters call with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@kotlin.Suppress("UNCHECKED_CAST")
internal class ResumableCall(
  @JvmField val owner: ClientSessionHandler,
  completion: Continuation<*>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {
  /**
   * These seven slots and savedCount hold values that call needs again after it resumes.
   */
  @JvmField var savedFirst: Any? = null
  @JvmField var savedSecond: Any? = null
  @JvmField var savedThird: Any? = null
  @JvmField var savedFourth: Any? = null
  @JvmField var savedFifth: Any? = null
  @JvmField var savedSixth: Any? = null
  @JvmField var savedSeventh: Any? = null
  @JvmField var savedCount: Int = 0
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the top bit of label and keeps its low bits before call runs again.
    label = label or Int.MIN_VALUE
    return ClientSessionHandler.call(owner, null, null, null, null, this)
  }
}
