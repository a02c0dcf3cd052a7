// Stand-in for the host's BrowserHyperlinkListener: opens activated links in the browser.
package com.intellij.ui;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class BrowserHyperlinkListener implements HyperlinkListener {
  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null && Desktop.isDesktopSupported()) {
      try {
        Desktop.getDesktop().browse(e.getURL().toURI());
      }
      catch (Exception ignored) {
      }
    }
  }
}
