// Stand-in for the host's fleet clock wait: suspends until the local database has seen a clock.
package fleet.kernel

import fleet.util.CompressedVectorClock

/** The in-process database sees every change at once, so any clock is already reached. */
suspend fun CompressedVectorClock.await() {
}
