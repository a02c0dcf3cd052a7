// Stand-in for the host's UI DSL gap above a row.
package com.intellij.ui.dsl.builder

enum class TopGap(val pixels: Int) { SMALL(6), MEDIUM(12) }
