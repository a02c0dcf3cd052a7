// Stand-in for the host's UI DSL ButtonsGroup: radio buttons that select one value of a bound property.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.AbstractButton
import javax.swing.ButtonGroup

class ButtonsGroup internal constructor(private val dialogPanel: DialogPanel) {
  private val group = ButtonGroup()
  private val buttons = ArrayList<Pair<AbstractButton, Any?>>()

  internal fun add(button: AbstractButton, value: Any?) {
    group.add(button)
    buttons.add(button to value)
  }

  fun <T> bind(prop: MutableProperty<T>, type: Class<T>): ButtonsGroup {
    dialogPanel.registerBinding(
      { buttons.firstOrNull { it.second == prop.get() }?.first?.isSelected = true },
      { buttons.firstOrNull { it.first.isSelected }?.let { prop.set(type.cast(it.second)) } }
    )
    return this
  }
}
