package com.intellij.platform.split.connection.l

/** The wire is connected. */
object Z : P()
