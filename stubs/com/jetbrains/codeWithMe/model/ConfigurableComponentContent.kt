// Stand-in for the host's protocol base of a settings page's content.
package com.jetbrains.codeWithMe.model

abstract class ConfigurableComponentContent
