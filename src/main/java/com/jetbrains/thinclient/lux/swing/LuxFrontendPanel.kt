package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import java.awt.Graphics
import javax.swing.JPanel

// The frontend panel that shows a panel rendered on the backend; its adapter binds it to the model and paints it.
class LuxFrontendPanel(lifetime: Lifetime, val model: LxPanel) : JPanel(null) {
  val luxId: Long
    get() = model.rdid.hash

  internal val adapter = LuxFrontendPanelAdapter(lifetime, this, model)

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    adapter.paintComponent(g)
  }

  // Told of each signal the panel exchanges with its model.
  interface LuxComponentSignalListener {
    fun signalReceived(type: String, data: Any?)

    fun signalSent(type: String, data: Any?)
  }
}
