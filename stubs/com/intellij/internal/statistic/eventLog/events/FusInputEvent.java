// Stand-in for the host's input event recorded in usage statistics.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;

public class FusInputEvent {
  private final AWTEvent inputEvent;

  public FusInputEvent(AWTEvent inputEvent) {
    this.inputEvent = inputEvent;
  }

  public static FusInputEvent from(AWTEvent event) {
    return event != null ? new FusInputEvent(event) : null;
  }

  public AWTEvent getInputEvent() {
    return inputEvent;
  }
}
