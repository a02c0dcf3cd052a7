// Stand-in for the host's protocol holder of a settings page's content, which the backend fills in.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.OptProperty

class ConfigurableComponent {
  val content = OptProperty<ConfigurableComponentContent>()
}
