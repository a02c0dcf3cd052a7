package com.intellij.ide.remoteproxy;

// A component whose settings state can be refreshed; its action (the options panel's button) is that refresh.
public interface SettingsState extends ComponentHolder {
  default void performAction() {
    refresh();
  }

  void refresh();
}
