package com.intellij.ide.remote.client;

// The client that asks a session for consent.
public interface SessionClient {
}
