package com.intellij.ide.client;

// A client session handler, kept by ReflectiveModelProxy.
public interface ClientSession {
}
