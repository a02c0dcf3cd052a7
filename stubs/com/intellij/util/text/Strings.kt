// Stand-in for the host's string helpers.
package com.intellij.util.text

/** Null for an empty string (or a blank one, when [nullizeSpaces]), else the string itself. */
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
