// Stand-in for the host's fleet TimedOutWaitingForClockException: the local database did not reach a clock in time.
package fleet.kernel

class TimedOutWaitingForClockException(message: String) : RuntimeException(message)
