package com.intellij.ide.license;

import com.intellij.ide.consent.DataProvider;
import com.intellij.ide.consent.EventHandler;

/**
 * Joins a licensing session to the handler of its project session.
 */
class SessionBridge {
  private final ProjectSessionHandler owner;
  private final String id;
  private final Session session;
  private final DataProvider requestor;
  private final EventHandler listener;
  private final Description description;
  private final String transport;

  SessionBridge(ProjectSessionHandler owner, String id, Session session, DataProvider requestor, EventHandler listener,
                Description description, long key, String transport) {
    this.owner = owner;
    this.id = id;
    this.session = session;
    this.requestor = requestor;
    this.listener = listener;
    this.description = description;
    this.transport = transport;
  }

  public void scheduleStartup(boolean guest, short keyHigh, char keyMiddle, int keyLow) {
  }
}
