package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable

/** A remote settings page together with a child page added to it. */
internal class ThinClientCompositeConfigurableWrapper(
  private val configurable: ThinClientRemoteConfigurable,
  private val child: Configurable,
) : HierarchicalConfigurable by configurable, Configurable.Composite {
  override fun getConfigurables(): Array<Configurable> = arrayOf(child)
}
