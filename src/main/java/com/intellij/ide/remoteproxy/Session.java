package com.intellij.ide.remoteproxy;

// A session an action node is bound to.
public interface Session {
}
