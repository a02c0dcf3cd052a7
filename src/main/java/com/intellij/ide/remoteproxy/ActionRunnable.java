/*
 * Pairs a display text with a Consumer<Object> that carries out the action. Both are fixed at
 * construction and read back through getters.
 */
package com.intellij.ide.remoteproxy;

import java.util.function.Consumer;

// A named action of an action presentation.
public class ActionRunnable {
  private final String text;
  private final Consumer<Object> action;

  public ActionRunnable(String text, Consumer<Object> action) {
    this.text = text;
    this.action = action;
  }

  public String getText() {
    return text;
  }

  public Consumer<Object> getAction() {
    return action;
  }
}
