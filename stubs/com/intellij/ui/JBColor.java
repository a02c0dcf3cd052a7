// Stand-in for the host's JBColor: a colour with a light and a dark variant.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  private final Color dark;

  public JBColor(int rgb, int darkRgb) {
    super(rgb, true);
    this.dark = new Color(darkRgb, true);
  }
}
