package com.intellij.platform.split.connection.H

import com.jetbrains.thinclient.connection.ConnectionParameters

/** Reads the session type of connection parameters. */
object M {
  @JvmStatic
  fun l(parameters: ConnectionParameters): String = parameters.sessionType
}
