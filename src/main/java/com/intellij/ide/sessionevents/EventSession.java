/*
 * Holds the RemoteSessionEvents given to its package-private constructor in a final field.
 */
package com.intellij.ide.sessionevents;

public class EventSession {
  private final RemoteSessionEvents events;

  EventSession(short keyHigh, char keyMid, int keyLow, RemoteSessionEvents events) {
    this.events = events;
  }
}
