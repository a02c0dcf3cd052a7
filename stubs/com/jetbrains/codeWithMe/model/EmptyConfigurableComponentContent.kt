// Stand-in for the host's protocol content of a page that has none of its own.
package com.jetbrains.codeWithMe.model

class EmptyConfigurableComponentContent : ConfigurableComponentContent()
