package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.l.P
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** The wire state of a session, as a property; it reads as its value in messages. */
class SessionWireState(initial: P) : IProperty<P> by Property(initial) {
  operator fun plus(text: String): String = value.toString() + text

  override fun toString(): String = value.toString()
}
