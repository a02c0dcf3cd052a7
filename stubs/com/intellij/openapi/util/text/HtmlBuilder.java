// Stand-in for the host's builder of HTML text.
package com.intellij.openapi.util.text;

public final class HtmlBuilder {
  private final StringBuilder builder = new StringBuilder();

  public HtmlBuilder append(HtmlChunk chunk) {
    chunk.appendTo(builder);
    return this;
  }

  public HtmlChunk.Element wrapWith(HtmlChunk.Element element) {
    return element.addRaw(builder.toString());
  }

  @Override
  public String toString() {
    return builder.toString();
  }
}
