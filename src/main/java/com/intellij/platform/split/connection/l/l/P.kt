package com.intellij.platform.split.connection.l.l

/** The handshake was refused. */
class P
