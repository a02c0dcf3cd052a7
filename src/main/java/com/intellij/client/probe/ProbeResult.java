package com.intellij.client.probe;

// The result of probing a connection.
public interface ProbeResult {
}
