package com.intellij.platform.split.connection.l

/** The wire is not connected yet. */
object U : P()
