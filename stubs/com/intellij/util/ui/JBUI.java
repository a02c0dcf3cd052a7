// Stand-in for the host's JBUI: HiDPI scaling, borders and theme colours.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

public final class JBUI {
  private JBUI() {
  }

  public static java.awt.Dimension size(int width, int height) {
    return new java.awt.Dimension(width, height);
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insetsTop(int top) {
    return insets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return insets(0, 0, bottom, 0);
  }

  public static JBInsets emptyInsets() {
    return insets(0, 0, 0, 0);
  }

  /**
   * This stub returns the value unchanged, unlike the host's JBUI, which multiplies it by the
   * current user scale factor for HiDPI screens, so the sizes, insets and borders built here come
   * out unscaled.
   */
  public static int scale(int i) {
    return i;
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static JBFont smallFont() {
      return JBFont.small();
    }
  }

  public static final class Borders {
    private Borders() {
    }

    public static JBEmptyBorder empty() {
      return empty(0, 0, 0, 0);
    }

    public static JBEmptyBorder empty(int offsets) {
      return empty(offsets, offsets, offsets, offsets);
    }

    public static Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
    }

    public static JBEmptyBorder empty(int top, int left, int bottom, int right) {
      return new JBEmptyBorder(top, left, bottom, right);
    }

    public static JBEmptyBorder empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static JBEmptyBorder empty(Insets insets) {
      return empty(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static JBEmptyBorder emptyTop(int offset) {
      return empty(offset, 0, 0, 0);
    }

    public static JBEmptyBorder emptyRight(int offset) {
      return empty(0, 0, 0, offset);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return new MatteBorder(top, left, bottom, right, color);
    }

    public static Border compound(Border outside, Border inside) {
      return new CompoundBorder(outside, inside);
    }
  }

  /**
   * These are fixed values in this stub, whereas the host's theme classes read them from the
   * current look-and-feel theme.
   */
  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class MainToolbar {
      private MainToolbar() {
      }

      public static final class Dropdown {
        private Dropdown() {
        }

        public static Insets borderInsets() {
          return new Insets(3, 8, 3, 8);
        }
      }

      public static final class Button {
        private Button() {
        }

        public static JBValue hoverArc() {
          return new JBValue(10f);
        }
      }
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static Color getSeparatorColor() {
        return Color.GRAY;
      }

      public static final class LicenseList {
        private LicenseList() {
        }

        public static Color getSeparatorColor() {
          return Color.GRAY;
        }
      }
    }
  }
}
