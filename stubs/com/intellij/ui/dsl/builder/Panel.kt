// Stand-in for the host's UI DSL Panel: rows laid out one under another.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.BoxLayout
import javax.swing.JPanel

/**
 * customizeSpacingConfiguration runs its block with the given spacing ignored, unlike the IntelliJ
 * Platform, which lays out that block with that spacing.
 */
class Panel internal constructor(internal val component: JPanel, private val dialogPanel: DialogPanel, private val buttonsGroup: ButtonsGroup? = null) {
  init {
    component.layout = BoxLayout(component, BoxLayout.Y_AXIS)
  }

  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row(label, dialogPanel, buttonsGroup)
    row.init()
    component.add(row.component)
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val panel = Panel(JPanel(), dialogPanel, buttonsGroup)
    panel.init()
    component.add(panel.component)
    return panel
  }

  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) {
    init()
  }

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    val group = ButtonsGroup(dialogPanel)
    val panel = Panel(JPanel(), dialogPanel, group)
    if (!title.isNullOrEmpty()) panel.component.border = javax.swing.BorderFactory.createTitledBorder(title)
    panel.init()
    component.add(panel.component)
    return group
  }
}
