// Stand-in for the host's scaled font.
package com.intellij.util.ui;

import java.awt.Font;

public class JBFont extends Font {
  JBFont(Font font) {
    super(font);
  }
}
