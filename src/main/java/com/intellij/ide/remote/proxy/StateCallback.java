package com.intellij.ide.remote.proxy;

// Told of each new consent state.
public interface StateCallback {
  void stateChanged(ConsentState state);
}
