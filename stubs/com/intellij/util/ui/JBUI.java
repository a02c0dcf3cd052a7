// Stand-in for the host's UI scaling helpers.
package com.intellij.util.ui;

import java.awt.Font;

public final class JBUI {
  public static final class Fonts {
    public static JBFont smallFont() {
      return new JBFont(new Font(Font.DIALOG, Font.PLAIN, 11));
    }
  }
}
