// Stand-in for the host's rd IScheduler: runs queued actions on its own thread.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
