package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.model.HostInfo
import com.intellij.platform.split.connection.model.ProductInfo
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import java.security.cert.X509Certificate

/** A thin client's connection to a backend: its lifetime, session, parameters, pings, host, product and protocol. */
class ThinClientConnection(
  val lifetime: Lifetime,
  val session: ThinClientSession,
  val connectionParameters: ConnectionParameters,
  val pingTracker: PingTracker,
  val hostInfo: HostInfo,
  val productInfo: ProductInfo,
  val protocol: IProtocol,
  val certificate: X509Certificate,
)
