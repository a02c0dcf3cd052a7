// Stand-in for the host's ActionCallback: a result that is later marked done or rejected.
package com.intellij.openapi.util;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback().setDone();
  public static final ActionCallback REJECTED = new ActionCallback().setRejected();

  private volatile Boolean done;

  public ActionCallback setDone() {
    done = Boolean.TRUE;
    return this;
  }

  public ActionCallback setRejected() {
    done = Boolean.FALSE;
    return this;
  }

  public boolean isDone() {
    return Boolean.TRUE.equals(done);
  }

  public boolean isRejected() {
    return Boolean.FALSE.equals(done);
  }
}
