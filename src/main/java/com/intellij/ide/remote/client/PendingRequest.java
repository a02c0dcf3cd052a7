package com.intellij.ide.remote.client;

// A consent request waiting for its result.
public interface PendingRequest {
}
