package com.intellij.ide.remote.data;

// The payload of a consent request result.
public interface ResultPayload {
}
