// Stand-in for the host's FontPreferences: the editor font family, its sub-families and sizes.
package com.intellij.openapi.editor.colors;

import java.awt.Font;

public class FontPreferences {
  public static final float DEFAULT_FONT_SIZE = 13f;

  public String getFontFamily() {
    return Font.MONOSPACED;
  }

  public float getSize2D(String fontFamily) {
    return DEFAULT_FONT_SIZE;
  }

  public String getRegularSubFamily() {
    return null;
  }

  public String getBoldSubFamily() {
    return null;
  }
}
