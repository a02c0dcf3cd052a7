package com.intellij.ide.license;

import com.intellij.ide.consent.DataProvider;

import java.util.Collection;

/**
 * Binds the sessions of a remote licensing session to their handlers.
 */
abstract class AbstractChannel {
  private final AbstractRemoteSession outer;
  private final String name;

  AbstractChannel(AbstractRemoteSession outer, String name) {
    this.outer = outer;
    this.name = name;
  }

  public abstract Session getSession(long key);

  public abstract DataProvider resolveDataProvider(long key);

  public abstract Session lookupSession(long key);

  public abstract Collection collectNodes(long key);

  public abstract Channel createChannel(long key, Session session);

  public abstract boolean isActive(Session session, long key);

  public abstract Collection getHandlers(Session session, long key);

  public abstract String describe(Session session);

  public abstract Channel resolveChannel(short keyHigh, Session session, char keyMiddle, Handler handler, int keyLow);

  public abstract void releaseHandlers(long key, Session session);

  public abstract void scheduleUpdate(boolean force, short keyHigh, char keyMiddle, int keyLow);
}
