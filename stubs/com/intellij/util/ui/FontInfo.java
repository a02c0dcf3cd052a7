// Stand-in for the host's FontInfo: facts about a font.
package com.intellij.util.ui;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;

public final class FontInfo {
  /** A component never shown, so without a peer: only asked for the metrics of a font. */
  private static final Canvas METRICS_SOURCE = new Canvas();

  private FontInfo() {
  }

  public static boolean isMonospaced(Font font) {
    FontMetrics metrics = METRICS_SOURCE.getFontMetrics(font);
    return metrics.charWidth('i') == metrics.charWidth('m');
  }
}
