/*
 * Holds a title, a boolean flag and an array of ActionRunnable children, all set once by the
 * constructor and read back through getters.
 */
package com.intellij.ide.remoteproxy;

// The title and actions an action node shows.
public class ActionPresentation {
  private final String title;
  private final boolean flag;
  private final ActionRunnable[] children;

  public ActionPresentation(String title, boolean flag, ActionRunnable[] children) {
    this.title = title;
    this.flag = flag;
    this.children = children;
  }

  public String getTitle() {
    return title;
  }

  public boolean getFlag() {
    return flag;
  }

  /**
   * Returns the constructor's array itself, so changes to its elements show through every later
   * call.
   */
  public ActionRunnable[] getChildren() {
    return children;
  }
}
