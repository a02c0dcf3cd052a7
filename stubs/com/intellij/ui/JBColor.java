// Stand-in for the host's JBColor: a color of the current theme.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final Color MAGENTA = new JBColor(Color.MAGENTA);
  public static final Color PanelBackground = new JBColor(new Color(0xEEEEEE));

  public JBColor(Color color) {
    super(color.getRGB(), true);
  }

  public static Color namedColor(String propertyName, Color defaultColor) {
    Color color = UIManager.getColor(propertyName);
    return color == null ? defaultColor : color;
  }

  public static Color foreground() {
    Color color = UIManager.getColor("Label.foreground");
    return color == null ? Color.BLACK : color;
  }
}
