package com.intellij.ide.remote.proxy;

import com.intellij.ide.consent.AccountSession;
import com.jetbrains.codeWithMe.reflect.CallContext;

import java.util.concurrent.CompletableFuture;

// A holder of a remote session: starts it, attaches it to a call context, and keeps its requests and listeners.
public interface ComponentHolder {
  CompletableFuture invokeAsync(long key);

  void attachSession(CallContext context, short keyHigh, char keyMiddle, int keyLow);

  void startAsync(boolean clientBeIdea, String vmOptions, short keyHigh, char keyMiddle, int keyLow);

  void notifyListeners(long key);

  Status getState(short keyHigh, char keyMiddle, int keyLow);

  AccountSession fetchResult(long key);

  void addRequest(Request request, long key);

  void removeRequest(Request request, long key);

  void addListener(long key, Listener listener);

  void removeListener(Listener listener, long key);
}
