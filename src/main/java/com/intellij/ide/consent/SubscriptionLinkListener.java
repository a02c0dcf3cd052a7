package com.intellij.ide.consent;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class SubscriptionLinkListener implements HyperlinkListener {
  private final SubscriptionPanel panel;
  private final AtomicBoolean expanded;
  private final JEditorPane details;

  SubscriptionLinkListener(SubscriptionPanel panel, AtomicBoolean expanded, JEditorPane details) {
    this.panel = panel;
    this.expanded = expanded;
    this.details = details;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      expanded.set(!expanded.get());
      details.setVisible(expanded.get());
    }
  }
}
