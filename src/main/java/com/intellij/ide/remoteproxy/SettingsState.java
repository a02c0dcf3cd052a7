package com.intellij.ide.remoteproxy;

// A component whose settings state can be refreshed and acted on.
public interface SettingsState extends ComponentHolder {
  void performAction();

  void refresh();
}
