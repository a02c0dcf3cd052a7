package com.intellij.platform.split.connection.l

/** The state of the wire under a session. */
abstract class P
