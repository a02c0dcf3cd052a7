package com.intellij.platform.split.connection

/** The connections of a split client. */
class Connections {
  /** What an attempt to connect ends with. */
  interface ConnectionResult
}
