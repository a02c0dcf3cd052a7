// Stand-in for the host's UI helpers.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;
import javax.swing.UIManager;

public final class UIUtil {
  public static Color getLabelDisabledForeground() {
    Color color = UIManager.getColor("Label.disabledForeground");
    return color != null ? color : Color.GRAY;
  }

  public static String getCssFontDeclaration(Font font, Color fgColor, Color linkColor, String liImg) {
    StringBuilder css = new StringBuilder("body, div, td, p {font-family:").append(font.getFamily())
      .append("; font-size:").append(font.getSize()).append("pt;");
    if (fgColor != null) css.append(" color:#").append(toHex(fgColor)).append(';');
    css.append('}');
    if (linkColor != null) css.append(" a {color:#").append(toHex(linkColor)).append(";}");
    return css.toString();
  }

  private static String toHex(Color color) {
    return String.format("%06x", color.getRGB() & 0xffffff);
  }
}
