// Stand-in for the host's LocalUserSettings: the name the local user is known by in sessions.
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  var userName: String = System.getProperty("user.name")
}
