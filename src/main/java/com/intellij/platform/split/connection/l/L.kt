package com.intellij.platform.split.connection.l

/** The wire was lost. */
class L : P()
