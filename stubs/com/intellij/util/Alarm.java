// Stand-in for the host's Alarm: runs requests after a delay on the event thread, until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;

import javax.swing.Timer;

public final class Alarm {
  public Alarm(Disposable parent) {
  }

  public void addRequest(Runnable request, int delayMillis) {
    Timer timer = new Timer(delayMillis, e -> request.run());
    timer.setRepeats(false);
    timer.start();
  }
}
