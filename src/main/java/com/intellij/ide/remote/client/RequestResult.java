package com.intellij.ide.remote.client;

// The result of a consent request.
public interface RequestResult {
}
