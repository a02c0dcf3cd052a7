// Stand-in for the host's UIUtil: Swing helpers.
package com.intellij.util.ui;

import com.intellij.util.containers.JBTreeTraverser;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.util.Arrays;
import java.util.List;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public final class UIUtil {
  private UIUtil() {
  }

  public static JBTreeTraverser<Component> uiTraverser(Component root) {
    return new JBTreeTraverser<Component>(
      c -> c instanceof Container container ? Arrays.asList(container.getComponents()) : List.of()).withRoot(root);
  }

  /**
   * This stub always returns false, whereas the host's UIUtil answers from the installed look and
   * feel.
   */
  public static boolean isUnderDarcula() {
    return false;
  }

  public static Color toAlpha(Color color, int alpha) {
    Color base = color == null ? Color.BLACK : color;
    return new Color(base.getRed(), base.getGreen(), base.getBlue(), alpha);
  }

  public static void layoutRecursively(Component component) {
    if (!(component instanceof Container container)) return;
    container.doLayout();
    for (Component child : container.getComponents()) layoutRecursively(child);
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }

  public static void setCursor(Component component, Cursor cursor) {
    if (component.getCursor() != cursor) component.setCursor(cursor);
  }

  /**
   * This stub only wraps the font, whereas the host's version builds a composite font with
   * fallback fonts for missing glyphs, so text the font can't show stays unshowable here.
   */
  public static FontUIResource getFontWithFallback(Font font) {
    return font instanceof FontUIResource resource ? resource : new FontUIResource(font);
  }

  public static Font getFontWithFallbackIfNeeded(Font font, char[] text) {
    return font.canDisplayUpTo(text, 0, text.length) == -1 ? font : getFontWithFallback(font);
  }

  public static void drawImage(Graphics g, Image image, Rectangle dstBounds, Rectangle srcBounds, ImageObserver observer) {
    Rectangle dst = dstBounds != null ? dstBounds : new Rectangle(0, 0, image.getWidth(null), image.getHeight(null));
    if (srcBounds == null) {
      g.drawImage(image, dst.x, dst.y, dst.width, dst.height, observer);
    }
    else {
      g.drawImage(image, dst.x, dst.y, dst.x + dst.width, dst.y + dst.height,
                  srcBounds.x, srcBounds.y, srcBounds.x + srcBounds.width, srcBounds.y + srcBounds.height, observer);
    }
  }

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
