// Stand-in for the host's piece of HTML text.
package com.intellij.openapi.util.text;

public abstract class HtmlChunk {
  public static Element tag(String tagName) {
    return new Element(tagName, "");
  }

  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  public Element wrapWith(Element element) {
    return element.child(this);
  }

  public abstract void appendTo(StringBuilder builder);

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    appendTo(builder);
    return builder.toString();
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    Raw(String html) {
      this.html = html;
    }

    @Override
    public void appendTo(StringBuilder builder) {
      builder.append(html);
    }
  }

  public static final class Element extends HtmlChunk {
    private final String tagName;
    private final String content;

    Element(String tagName, String content) {
      this.tagName = tagName;
      this.content = content;
    }

    public Element addRaw(String html) {
      return new Element(tagName, content + html);
    }

    Element child(HtmlChunk chunk) {
      return addRaw(chunk.toString());
    }

    @Override
    public void appendTo(StringBuilder builder) {
      // This stub always writes an opening and a closing tag, so tag("br") gives <br></br>, where
      // the host writes an empty element as a self-closing tag.
      builder.append('<').append(tagName).append('>').append(content).append("</").append(tagName).append('>');
    }
  }
}
