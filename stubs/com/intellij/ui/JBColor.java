// Stand-in for the host's theme-aware colour.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), regular.getAlpha() != 255);
  }

  public static JBColor namedColor(String propertyName, Color defaultColor) {
    return defaultColor instanceof JBColor color ? color : new JBColor(defaultColor, defaultColor);
  }
}
