package com.jetbrains.thinclient.connection.dispatch

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow

/** Reports the state of the connection to the backend. */
object ConnectionStateReporter {
  private val state = MutableStateFlow<ConnectionStateKind?>(null)

  fun report(kind: ConnectionStateKind) {
    state.value = kind
  }
}
