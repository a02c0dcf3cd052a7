// Stand-in for the host's fleet KLogger: a logger taking lazily built messages, writing through java.util.logging.
package fleet.util.logging

import java.util.logging.Level
import java.util.logging.Logger

class KLogger(@PublishedApi internal val delegate: Logger) {
  inline fun trace(message: () -> Any?) {
    if (delegate.isLoggable(Level.FINEST)) delegate.log(Level.FINEST, message().toString())
  }

  inline fun warn(t: Throwable, message: () -> Any?) {
    if (delegate.isLoggable(Level.WARNING)) delegate.log(Level.WARNING, message().toString(), t)
  }
}
