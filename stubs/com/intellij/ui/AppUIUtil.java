// Stand-in for the host's AppUIUtil: the application icon, the UI's fractional metrics hint and event-thread runs.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.UIUtil;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
    return new ImageIcon(image);
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }

  public static void invokeOnEdt(Runnable runnable) {
    UIUtil.invokeLaterIfNeeded(runnable);
  }
}
