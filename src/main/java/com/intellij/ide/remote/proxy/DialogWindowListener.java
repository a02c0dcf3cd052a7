/*
 * Receives the window events of a DialogWrapper's dialog. All seven WindowListener callbacks have
 * empty bodies, so opened, closing, closed, iconify, deiconify, activation and deactivation events
 * change nothing.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

// Listens to the window of a consent dialog.
class DialogWindowListener implements WindowListener {
  private final DialogWrapper wrapper;

  /**
   * Keeps the wrapper as given; the constructor does not register this listener on any window.
   */
  DialogWindowListener(DialogWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void windowOpened(WindowEvent e) {
  }

  @Override
  public void windowClosing(WindowEvent e) {
  }

  @Override
  public void windowClosed(WindowEvent e) {
  }

  @Override
  public void windowIconified(WindowEvent e) {
  }

  @Override
  public void windowDeiconified(WindowEvent e) {
  }

  @Override
  public void windowActivated(WindowEvent e) {
  }

  @Override
  public void windowDeactivated(WindowEvent e) {
  }
}
