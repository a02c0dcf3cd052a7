// Stand-in for the host's JBColor: a colour with a light and a dark variant.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  private final Color dark;

  public JBColor(int rgb, int darkRgb) {
    super(rgb, true);
    this.dark = new Color(darkRgb, true);
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
    this.dark = dark;
  }

  public static JBColor namedColor(String propertyName, Color defaultColor) {
    return defaultColor instanceof JBColor color ? color : new JBColor(defaultColor, defaultColor);
  }
}
