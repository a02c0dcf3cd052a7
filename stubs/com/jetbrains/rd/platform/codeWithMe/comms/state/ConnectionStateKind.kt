// Stand-in for the host's ConnectionStateKind: the states a connection to the backend goes through.
package com.jetbrains.rd.platform.codeWithMe.comms.state

enum class ConnectionStateKind { Connecting, Connected, Disconnected }
