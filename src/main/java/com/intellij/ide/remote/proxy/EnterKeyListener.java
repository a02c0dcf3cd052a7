/*
 * Receives the key events of a consent panel's e-mail field. keyTyped, keyPressed and keyReleased
 * all have empty bodies, so no key, Enter included, triggers anything.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// Listens to the keys typed in a consent panel's e-mail field.
class EnterKeyListener implements KeyListener {
  private final ConsentPanel panel;
  private final JBTextField emailField;

  EnterKeyListener(ConsentPanel panel, JBTextField emailField) {
    this.panel = panel;
    this.emailField = emailField;
  }

  @Override
  public void keyTyped(KeyEvent e) {
  }

  @Override
  public void keyPressed(KeyEvent e) {
  }

  @Override
  public void keyReleased(KeyEvent e) {
  }
}
