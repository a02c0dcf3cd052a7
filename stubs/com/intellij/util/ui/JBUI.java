// Stand-in for the host's JBUI: borders and sizes (unscaled here).
package com.intellij.util.ui;

import java.awt.Dimension;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class JBUI {
  private JBUI() {
  }

  public static Dimension size(int width, int height) {
    return new Dimension(width, height);
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }
  }
}
