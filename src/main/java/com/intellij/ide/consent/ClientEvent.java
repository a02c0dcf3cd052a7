package com.intellij.ide.consent;

// An event of a client session.
public interface ClientEvent {
}
