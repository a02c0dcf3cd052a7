// Stand-in for the host's protocol model FontType: which kind of font a set of metrics is for.
package com.jetbrains.codeWithMe.model

enum class FontType {
  UI,
  Editor,
  Monospaced,
}
