package com.intellij.ide.remote.proxy;

// Listens to the state of a remote session proxy.
public interface Listener {
}
