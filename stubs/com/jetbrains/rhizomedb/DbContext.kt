// Stand-in for the host's rhizome DbContext: the database bound to the current thread.
package com.jetbrains.rhizomedb

class DbContext(val db: DB) {
  companion object {
    /** The stand-in application binds no database to any thread. */
    fun isBound(): Boolean = false

    fun current(): DbContext = throw IllegalStateException("no database is bound")
  }
}
