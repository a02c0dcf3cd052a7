// Stand-in for the host's rd LifetimeStatus.
package com.jetbrains.rd.util.lifetime

enum class LifetimeStatus { Alive, Terminating, Terminated }
