/*
 * Holds the events, group, value, text and FUS input event given to its constructor. Each field is
 * final, so a record never changes after it is built.
 */
package com.intellij.ide.sessionevents;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

public class EventRecord {
  private final RemoteSessionEvents events;
  private final EventGroup group;
  private final EventValue value;
  private final String text;
  private final FusInputEvent inputEvent;

  /**
   * The constructor is package-private, so only code in this package can create records.
   */
  EventRecord(short keyHigh, char keyMid, int keyLow, RemoteSessionEvents events, EventGroup group, EventValue value, String text,
              FusInputEvent inputEvent) {
    this.events = events;
    this.group = group;
    this.value = value;
    this.text = text;
    this.inputEvent = inputEvent;
  }
}
