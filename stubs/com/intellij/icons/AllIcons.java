// Stand-in for the host's icon set.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  public static final class General {
    public static final Icon ArrowDown = new ImageIcon();
  }
}
