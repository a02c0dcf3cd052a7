package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletableFuture;

// Completes a consent request's future with the form's result.
class FutureCompletion {
  private final CompletableFuture future;

  FutureCompletion(CompletableFuture future, long key) {
    this.future = future;
  }
}
