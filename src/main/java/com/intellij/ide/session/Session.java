package com.intellij.ide.session;

// The session a link panel is bound to.
public interface Session {
}
