// Stand-in for the host's frontend application session: a client session over one protocol, with per-session services.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ServiceContainer
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

class FrontendAppSession(val protocol: IProtocol, val lifetime: Lifetime) : ClientAppSession {
  val serviceContainer = ServiceContainer(this)

  override fun <T : Any?> getService(serviceClass: Class<T>): T? = serviceContainer.getService(serviceClass)
}

val ClientAppSession.protocol: IProtocol get() = (this as FrontendAppSession).protocol
