// Stand-in for the host's ScreenUtil: screen geometry helpers.
package com.intellij.ui;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

public final class ScreenUtil {
  private ScreenUtil() {
  }

  /** Moves and shrinks the rectangle so that it lies within the screens. */
  public static void fitToScreen(Rectangle rectangle) {
    if (GraphicsEnvironment.isHeadless()) return;
    Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    rectangle.width = Math.min(rectangle.width, screen.width);
    rectangle.height = Math.min(rectangle.height, screen.height);
    rectangle.x = Math.max(screen.x, Math.min(rectangle.x, screen.x + screen.width - rectangle.width));
    rectangle.y = Math.max(screen.y, Math.min(rectangle.y, screen.y + screen.height - rectangle.height));
  }
}
