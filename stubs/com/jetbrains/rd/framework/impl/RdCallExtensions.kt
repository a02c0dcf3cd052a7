// Stand-in for the host's rd call helpers.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime

/** Starts the call and hands its value to [onSuccess] if it succeeds. */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  val result = start(Lifetime.Eternal, request)
  if (result is RdTaskResult.Success) onSuccess(result.value)
}
