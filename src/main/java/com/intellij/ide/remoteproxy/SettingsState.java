package com.intellij.ide.remoteproxy;

public interface SettingsState extends ComponentHolder {
  void performAction();
}
