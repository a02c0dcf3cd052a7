// Stand-in for the host's dialog base class: a modal window with exit codes.
package com.intellij.openapi.ui;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Unlike the host's DialogWrapper, this stub builds the center panel on the first show() instead
 * of in init(), adds no OK or Cancel buttons, and ignores canBeParent, so the exit code stays
 * CANCEL_EXIT_CODE until close sets it.
 */
public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private static final List<DialogWrapper> INSTANCES = new CopyOnWriteArrayList<>();

  private final JDialog dialog = new JDialog();
  private int exitCode = CANCEL_EXIT_CODE;
  private boolean centerPanelAdded;

  protected DialogWrapper(boolean canBeParent) {
    INSTANCES.add(this);
  }

  public static DialogWrapper findInstanceFromFocus() {
    Window focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
    for (DialogWrapper wrapper : INSTANCES) {
      if (focused != null && SwingUtilities.isDescendingFrom(focused, wrapper.dialog)) {
        return wrapper;
      }
    }
    return null;
  }

  public void close(int exitCode, boolean isOk) {
    this.exitCode = exitCode;
    dialog.dispose();
    INSTANCES.remove(this);
  }

  public JComponent getContentPanel() {
    return (JComponent) dialog.getContentPane();
  }

  public JRootPane getRootPane() {
    return dialog.getRootPane();
  }

  public void setTitle(String title) {
    dialog.setTitle(title);
  }

  public void setModal(boolean modal) {
    dialog.setModal(modal);
  }

  public void setResizable(boolean resizable) {
    dialog.setResizable(resizable);
  }

  public void pack() {
    dialog.pack();
  }

  public Dimension getSize() {
    return dialog.getSize();
  }

  public Dimension getPreferredSize() {
    return dialog.getPreferredSize();
  }

  public void setSize(int width, int height) {
    dialog.setSize(width, height);
  }

  public Window getWindow() {
    return dialog;
  }

  protected abstract JComponent createCenterPanel();

  public void show() {
    if (!centerPanelAdded) {
      centerPanelAdded = true;
      JComponent centerPanel = createCenterPanel();
      if (centerPanel != null) {
        dialog.getContentPane().add(centerPanel);
      }
    }
    dialog.setVisible(true);
  }

  public int getExitCode() {
    return exitCode;
  }
}
