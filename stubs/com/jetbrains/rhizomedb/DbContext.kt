// Stand-in for the host's rhizome DbContext: the database bound to the current thread.
package com.jetbrains.rhizomedb

class DbContext(val db: DB) {
  companion object {
    private val bound = ThreadLocal<DbContext?>()

    fun isBound(): Boolean = bound.get() != null

    fun current(): DbContext = bound.get() ?: throw IllegalStateException("no database is bound")
  }
}
