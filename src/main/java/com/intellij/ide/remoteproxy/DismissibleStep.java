package com.intellij.ide.remoteproxy;

// A step that shows option entries and can be dismissed.
public interface DismissibleStep extends ComponentHolder {
  void setEntries(OptionItem2 tab, boolean hideTabs, short keyHigh, char keyMid, int keyLow);

  void onClose(long key);
}
