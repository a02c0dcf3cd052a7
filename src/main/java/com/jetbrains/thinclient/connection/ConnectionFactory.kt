package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection2.ClientConnector
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/** Makes the connector for a link: a [ClientConnector], or why there is none. */
object ConnectionFactory {
  suspend fun connect(arguments: ConnectionFlowArguments): Any = ClientConnector(arguments.userName, arguments.url)
}
