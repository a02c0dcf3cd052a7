// Stand-in for the host's UI DSL spacing configuration.
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  val verticalComponentGap: Int
}
