package com.intellij.ide.license;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * Base of the licensing sessions held with the remote side.
 */
public abstract class AbstractRemoteSession {
  private final SessionFactory factory;
  private final Deferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

  protected AbstractRemoteSession(short keyHigh, SessionFactory factory, char keyMiddle, int keyLow) {
    this.factory = factory;
  }

  // Obfuscator flags that the code branches on: null keeps callers on their ordinary path.
  static int[] indexTable() {
    return null;
  }

  static int[] getTokens() {
    return null;
  }

  static int[] controlFlags() {
    return null;
  }

  protected abstract void onStart(long key);

  protected abstract void onStop(long key);

  public abstract void attach(short keyHigh, char keyMiddle, Description description, int keyLow);

  protected void dispose(long key) {
  }

  public abstract BuildInfoSource getLifecycle(long key);

  protected abstract boolean isDisposing(long key);

  protected abstract boolean isReusable(long key);

  public abstract Channel getSession(long key);

  public abstract ProductInfo getProjectModel(long key);

  public Deferred getDeferred(long key) {
    return deferred;
  }

  public abstract String getTitle(long key);
}
