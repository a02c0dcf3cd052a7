// Stand-in for the host's PopupHandler: shows a component's context menu on the popup trigger.
package com.intellij.ui;

import com.intellij.openapi.actionSystem.ActionGroup;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;

/**
 * installPopupMenu's handler shows nothing and ignores the group and place, unlike the IntelliJ
 * Platform's, which pops up the group as a menu.
 */
public abstract class PopupHandler extends MouseAdapter {
  public abstract void invokePopup(JComponent component, int x, int y);

  @Override
  public void mousePressed(MouseEvent e) {
    if (e.isPopupTrigger()) invokePopup((JComponent)e.getComponent(), e.getX(), e.getY());
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger()) invokePopup((JComponent)e.getComponent(), e.getX(), e.getY());
  }

  public static PopupHandler installPopupMenu(JComponent component, ActionGroup group, String place) {
    PopupHandler handler = new PopupHandler() {
      @Override
      public void invokePopup(JComponent component, int x, int y) {
      }
    };
    component.addMouseListener(handler);
    return handler;
  }
}
