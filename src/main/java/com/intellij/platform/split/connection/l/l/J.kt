package com.intellij.platform.split.connection.l.l

/** The handshake succeeded. */
class J
