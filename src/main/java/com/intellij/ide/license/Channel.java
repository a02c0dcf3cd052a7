package com.intellij.ide.license;

/**
 * A session joined to the handler that serves it.
 */
public class Channel {
  private final Session session;
  private final Handler handler;
  private final boolean active;
  private final boolean enabled;

  Channel(Session session, Handler handler, boolean active, long key, boolean enabled) {
    this.session = session;
    this.handler = handler;
    this.active = active;
    this.enabled = enabled;
  }

  Channel(Session session, long key) {
    this(session, null, false, key, false);
  }
}
