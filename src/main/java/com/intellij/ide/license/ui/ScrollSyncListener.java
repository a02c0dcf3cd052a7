/*
 * Keeps six final references for a ComponentAdapter: the holding panel, two separators, the scroll
 * pane, an empty border and a component. The class overrides no adapter callback, so each
 * component event runs ComponentAdapter's empty default.
 */
package com.intellij.ide.license.ui;

import com.intellij.util.ui.JBEmptyBorder;

import java.awt.event.ComponentAdapter;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

// Follows the scroll bar of a licence list, which shows and hides the separators.
class ScrollSyncListener extends ComponentAdapter {
  final JComponent panel;
  final JSeparator topSeparator;
  final JSeparator bottomSeparator;
  final JScrollPane pane;
  final JBEmptyBorder topBorder;
  final JComponent component;

  ScrollSyncListener(JComponent panel, JSeparator topSeparator, JSeparator bottomSeparator, JScrollPane pane,
                     JBEmptyBorder topBorder, JComponent component) {
    this.panel = panel;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.pane = pane;
    this.topBorder = topBorder;
    this.component = component;
  }
}
