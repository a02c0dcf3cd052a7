// Stand-in for the host's EditorColorsScheme: an editor colour scheme and its font preferences.
package com.intellij.openapi.editor.colors;

public class EditorColorsScheme {
  private final FontPreferences fontPreferences;

  public EditorColorsScheme(FontPreferences fontPreferences) {
    this.fontPreferences = fontPreferences;
  }

  public FontPreferences getFontPreferences() {
    return fontPreferences;
  }
}
