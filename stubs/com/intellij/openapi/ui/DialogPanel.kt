// Stand-in for the host's DialogPanel: a panel built by the UI DSL, which resets its controls from their bound
// properties and applies them back.
package com.intellij.openapi.ui

import com.intellij.ui.dsl.builder.ValidationInfoBuilder
import javax.swing.JComponent
import javax.swing.JPanel

class DialogPanel : JPanel() {
  private val applyCallbacks = ArrayList<() -> Unit>()
  private val resetCallbacks = ArrayList<() -> Unit>()
  private val validationsOnApply = ArrayList<() -> ValidationInfo?>()

  fun registerBinding(reset: () -> Unit, apply: () -> Unit) {
    resetCallbacks.add(reset)
    applyCallbacks.add(apply)
  }

  fun <T : JComponent> registerValidationOnApply(component: T, callback: ValidationInfoBuilder.(T) -> ValidationInfo?) {
    validationsOnApply.add { ValidationInfoBuilder().callback(component) }
  }

  /** The messages of the checks that fail now. */
  fun validateAll(): List<ValidationInfo> = validationsOnApply.mapNotNull { it() }

  fun reset() {
    resetCallbacks.forEach { it() }
  }

  fun apply() {
    applyCallbacks.forEach { it() }
  }
}
