package com.intellij.ide.remote.proxy;

// A holder of the components of a remote session.
public interface ComponentHolder {
}
