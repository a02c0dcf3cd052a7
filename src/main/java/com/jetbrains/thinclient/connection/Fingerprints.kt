package com.jetbrains.thinclient.connection

/** What the session fingerprints of this client are made from. */
object Fingerprints {
  fun currentUserName(): String = System.getProperty("user.name")
}
