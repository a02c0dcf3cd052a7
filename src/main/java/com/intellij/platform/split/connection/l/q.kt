package com.intellij.platform.split.connection.l

/** The wire failed, with the reason it gives. */
class q(private val reason: String?) : P() {
  fun l(): String? = reason
}
