// Stand-in for the host runtime's JBR API entry: its font metrics access.
package com.jetbrains;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;

public final class JBR {
  private JBR() {
  }

  public static FontMetricsAccessor getFontMetricsAccessor() {
    return new FontMetricsAccessor() {
      @Override
      public FontMetrics getMetrics(Font font, FontRenderContext context) {
        return new Canvas().getFontMetrics(font);
      }

      @Override
      public float codePointWidth(FontMetrics metrics, int codePoint) {
        return metrics.charWidth(codePoint);
      }
    };
  }

  public interface FontMetricsAccessor {
    FontMetrics getMetrics(Font font, FontRenderContext context);

    float codePointWidth(FontMetrics metrics, int codePoint);
  }
}
