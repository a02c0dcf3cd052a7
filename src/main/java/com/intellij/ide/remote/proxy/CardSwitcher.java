/*
 * Holds a consent panel together with a CardLayout and the JPanel that layout manages. Switching
 * cards on a CardLayout needs both the layout and its parent container.
 */
package com.intellij.ide.remote.proxy;

import java.awt.CardLayout;

import javax.swing.JPanel;

// Switches the cards of a consent panel.
class CardSwitcher {
  private final ConsentPanel panel;
  private final CardLayout cardLayout;
  private final JPanel cardPanel;

  CardSwitcher(ConsentPanel panel, CardLayout cardLayout, JPanel cardPanel) {
    this.panel = panel;
    this.cardLayout = cardLayout;
    this.cardPanel = cardPanel;
  }
}
