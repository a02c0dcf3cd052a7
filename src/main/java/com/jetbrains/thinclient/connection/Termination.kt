package com.jetbrains.thinclient.connection

object Termination {
  /** Why a connection to the backend ended, and what to do once it has. */
  interface Reason {
    fun getMessage(): String
    suspend fun runAfterTermination()
  }
}
