// Stand-in for the host's FontInfo: facts about a font.
package com.intellij.util.ui;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;

public final class FontInfo {
  private FontInfo() {
  }

  public static boolean isMonospaced(Font font) {
    FontMetrics metrics = new Canvas().getFontMetrics(font);
    return metrics.charWidth('i') == metrics.charWidth('m');
  }
}
