package com.intellij.ide.remote;

// The client session a remote model belongs to.
public interface ClientSession {
}
