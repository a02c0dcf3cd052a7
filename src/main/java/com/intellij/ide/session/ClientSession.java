package com.intellij.ide.session;

// The client session a link panel belongs to.
public interface ClientSession {
}
