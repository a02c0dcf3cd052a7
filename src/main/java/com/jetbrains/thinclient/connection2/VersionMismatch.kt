package com.jetbrains.thinclient.connection2

/** The client build does not match the server build. */
class VersionMismatch(private val clientBuild: String, private val serverBuild: String) {
  fun clientBuild(): String = clientBuild

  fun serverBuild(): String = serverBuild
}
