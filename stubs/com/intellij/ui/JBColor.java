// Stand-in for the host's JBColor: a colour with a light and a dark variant, and the theme's named colours.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final Color gray = new JBColor(Color.GRAY);
  public static final Color MAGENTA = new JBColor(Color.MAGENTA);
  public static final Color PanelBackground = new JBColor(new Color(0xEEEEEE));

  /**
   * The dark value is ignored here, so this colour never changes under a dark theme as the host's
   * JBColor does.
   */
  public JBColor(int rgb, int darkRgb) {
    super(rgb, true);
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public JBColor(Color color) {
    super(color.getRGB(), true);
  }

  public static JBColor namedColor(String propertyName, Color defaultColor) {
    Color color = UIManager.getColor(propertyName);
    Color chosen = color == null ? defaultColor : color;
    return chosen instanceof JBColor jbColor ? jbColor : new JBColor(chosen);
  }

  public static Color background() {
    Color color = UIManager.getColor("Panel.background");
    return color == null ? Color.WHITE : color;
  }

  public static Color foreground() {
    Color color = UIManager.getColor("Label.foreground");
    return color == null ? Color.BLACK : color;
  }
}
