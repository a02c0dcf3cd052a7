package com.jetbrains.thinclient.connection2

/** A connector that opens a connection known by its id. */
interface Connector2 {
  val connectionId: String

  suspend fun connect()
}
