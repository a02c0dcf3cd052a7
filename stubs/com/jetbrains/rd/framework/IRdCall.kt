// Stand-in for the host's rd call: a request answered by the other side of the protocol (here, in process).
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

interface IRdCall<TReq, TRes> {
  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes

  suspend fun startSuspending(request: TReq): TRes = startSuspending(Lifetime.Eternal, request)
}
