package com.intellij.ide.remoteproxy;

// Ends a subscription made on a ComponentHolder.
public interface Subscription {
  void unsubscribe();
}
