// Stand-in for the host's StyleSheetUtil: the default and loaded HTML style sheets.
package com.intellij.util.ui;

import javax.swing.text.html.StyleSheet;

public final class StyleSheetUtil {
  private StyleSheetUtil() {
  }

  public static StyleSheet getDefaultStyleSheet() {
    return new StyleSheet();
  }

  public static StyleSheet loadStyleSheet(String rules) {
    StyleSheet styleSheet = new StyleSheet();
    styleSheet.addRule(rules);
    return styleSheet;
  }
}
