/*
 * Hooks a callback into the JDK's internal display-change notifications and unhooks it when the
 * lifetime terminates. It relies on internal sun.awt and sun.java2d types, which is why the
 * module-export warning is suppressed.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment

// Calls the listener whenever the screens or their configurations change, until the lifetime ends.
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  // When the graphics environment is not the Sun one, nothing is registered and the listener is
  // never called.
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayListener = object : DisplayChangedListener {
    override fun displayChanged() {
      listener()
    }

    // Palette changes are ignored, and only display changes reach the listener.
    override fun paletteChanged() {
    }
  }
  environment.addDisplayChangedListener(displayListener)
  lifetime.onTermination { environment.removeDisplayChangedListener(displayListener) }
}

@JvmName("addDisplayChangeListenerOn")
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  addDisplayChangeListener(this, listener)
}
