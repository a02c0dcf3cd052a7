// Stand-in for the host's rd call endpoint: the side that owns it sets the handler that answers requests.
package com.jetbrains.rd.framework

import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.CancellationException

class RdCall<TReq, TRes> : IRdCall<TReq, TRes> {
  private var handler: ((Lifetime, TReq) -> TRes)? = null

  fun set(handler: (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  /** Sets a handler that answers with a task; its known result answers the call. */
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = { lifetime, request ->
      when (val result = handler(lifetime, request).result.value) {
        is RdTaskResult.Success -> result.value
        is RdTaskResult.Fault -> throw result.error
        else -> throw CancellationException("the call was cancelled")
      }
    }
  }

  private fun answer(lifetime: Lifetime, request: TReq): TRes {
    val answer = handler ?: throw IllegalStateException("no handler is set for this call")
    return answer(lifetime, request)
  }

  override suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes {
    if (!lifetime.isAlive) throw CancellationException("lifetime has ended")
    return answer(lifetime, request)
  }

  /** Starts the call and returns how it ended (the other side answers in process, at once). */
  fun start(lifetime: Lifetime, request: TReq): RdTaskResult<TRes> =
    if (!lifetime.isAlive) RdTaskResult.Cancelled()
    else try {
      RdTaskResult.Success(answer(lifetime, request))
    }
    catch (e: Throwable) {
      RdTaskResult.Fault(e)
    }

  /** Starts the call and hands its result to [handler] on [scheduler], unless [lifetime] has ended by then. */
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, handler: (RdTaskResult<TRes>) -> Unit) {
    val result = start(lifetime, request)
    scheduler.queue {
      if (lifetime.isAlive) handler(result)
    }
  }
}
