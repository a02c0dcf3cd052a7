/*
 * Pairs a consent panel with the JEditorPane whose hyperlink events it receives. hyperlinkUpdate
 * has an empty body, so activated, entered and exited events all pass without effect.
 */
package com.intellij.ide.remote.proxy;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// Listens to the links of a consent panel's description.
class DescriptionLinkListener implements HyperlinkListener {
  private final ConsentPanel panel;
  private final JEditorPane descriptionLabel;

  DescriptionLinkListener(ConsentPanel panel, JEditorPane descriptionLabel) {
    this.panel = panel;
    this.descriptionLabel = descriptionLabel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
  }
}
