// Stand-in for the host's ConfigurableMarkerProvider: a settings page with a marker text shown beside its name.
package com.intellij.openapi.options.newEditor;

public interface ConfigurableMarkerProvider {
  String getMarkerText();

  void setMarkerText(String text);
}
