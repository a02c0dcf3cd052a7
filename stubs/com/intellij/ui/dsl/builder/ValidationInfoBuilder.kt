// Stand-in for the host's UI DSL validation receiver.
package com.intellij.ui.dsl.builder

class ValidationInfoBuilder
