// Stand-in for the host's UI DSL bindings of controls to properties.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.AbstractButton
import kotlin.reflect.KMutableProperty0

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> {
  val property = this
  return object : MutableProperty<T> {
    override fun get(): T = property.get()
    override fun set(value: T) = property.set(value)
  }
}

/** A nullable view of the property; setting null leaves it as it is. */
fun <T : Any> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> {
  val property = this
  return object : MutableProperty<T?> {
    override fun get(): T? = property.get()
    override fun set(value: T?) {
      if (value != null) property.set(value)
    }
  }
}

fun <T : AbstractButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(prop: KMutableProperty0<String>): Cell<T> {
  dialogPanel.registerBinding({ component.text = prop.get() }, { prop.set(component.text) })
  return this
}

fun <T, C : ComboBox<T>> Cell<C>.bindItem(prop: MutableProperty<T?>): Cell<C> {
  @Suppress("UNCHECKED_CAST")
  dialogPanel.registerBinding({ component.selectedItem = prop.get() }, { prop.set(component.selectedItem as T?) })
  return this
}
