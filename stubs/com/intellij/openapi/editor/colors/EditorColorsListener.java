// Stand-in for the host's EditorColorsListener: told when the global colour scheme changes.
package com.intellij.openapi.editor.colors;

@FunctionalInterface
public interface EditorColorsListener {
  void globalSchemeChange(EditorColorsScheme scheme);
}
