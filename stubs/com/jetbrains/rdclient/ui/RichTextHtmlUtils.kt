// Stand-in for the host's rich text helper: the backend stand-in sends plain HTML with no attributed parts, so the HTML is kept as it is.
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  fun highlightAttributedParts(html: String): String? = html
}
