package com.intellij.ide.remote;

// A remote session a model is bound to.
public interface Session {
}
