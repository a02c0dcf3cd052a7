package com.intellij.platform.split.connection.l

/** The wire was closed. */
object e : P()
