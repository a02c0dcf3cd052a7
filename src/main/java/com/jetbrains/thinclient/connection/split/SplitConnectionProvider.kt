package com.jetbrains.thinclient.connection.split

import com.intellij.platform.split.connection.H.P

/** Gives the split connection of this client. */
object SplitConnectionProvider {
  fun currentConnection(): P = P.l()
}
