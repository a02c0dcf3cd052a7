// Stand-in for the host's protocol reference from a settings page to one of its child pages.
package com.jetbrains.codeWithMe.model

class ConfigurableChild(val id: String, val displayName: String)
