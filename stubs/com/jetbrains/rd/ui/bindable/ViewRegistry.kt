// Stand-in for the host's control views: makes a Swing component for a backend control, bound to its values while the lifetime lasts.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeCheckbox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JCheckBox
import javax.swing.JComponent

fun BeControl.getView(lifetime: Lifetime): JComponent = when (this) {
  is BeCheckbox -> JCheckBox(text).also { box ->
    isChecked.advise(lifetime) { if (box.isSelected != it) box.isSelected = it }
    box.addItemListener { if (lifetime.isAlive) isChecked.set(box.isSelected) }
  }
  else -> throw IllegalArgumentException("No view for control ${this::class.java.name}")
}
