// Stand-in for the host's AntialiasingType: the text antialiasing chosen for the UI or the editor.
package com.intellij.ide.ui;

import java.awt.RenderingHints;

public enum AntialiasingType {
  SUBPIXEL, GREYSCALE, OFF;

  /** The AWT text antialiasing hint in force for the UI or, with {@code inEditor}, for the editor. */
  public static Object getKeyForCurrentScope(boolean inEditor) {
    return RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
  }
}
