package com.intellij.ide.remoteproxy;

// A component whose settings state can be refreshed.
public interface SettingsState extends ComponentHolder {
  void refresh();
}
