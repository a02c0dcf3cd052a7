package com.intellij.ide.remoteproxy;

// A client session of a product's plug-ins: refreshes their state and opens the product's pages.
public interface ClientSession extends ComponentHolder {
  void refreshState(long token);

  void reloadPlugins(long token);

  void checkAndUpdateContext(short tokenHigh, char tokenMid, int tokenLow);

  void openProductPage(long token);

  void openHelpPage(long token);
}
