// Stand-in for the host runtime's JBR API entry: its font metrics access.
package com.jetbrains;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;

public final class JBR {
  private static final FontMetricsAccessor FONT_METRICS_ACCESSOR = new FontMetricsAccessor() {
    /** A component never shown, so without a peer: only asked for the metrics of a font. */
    private final Canvas metricsSource = new Canvas();

    @Override
    public FontMetrics getMetrics(Font font, FontRenderContext context) {
      return metricsSource.getFontMetrics(font);
    }

    @Override
    public float codePointWidth(FontMetrics metrics, int codePoint) {
      return metrics.charWidth(codePoint);
    }
  };

  private JBR() {
  }

  public static FontMetricsAccessor getFontMetricsAccessor() {
    return FONT_METRICS_ACCESSOR;
  }

  public interface FontMetricsAccessor {
    FontMetrics getMetrics(Font font, FontRenderContext context);

    float codePointWidth(FontMetrics metrics, int codePoint);
  }
}
