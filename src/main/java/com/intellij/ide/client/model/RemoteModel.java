package com.intellij.ide.client.model;

// The model a ReflectiveModelProxy is built on.
public interface RemoteModel {
}
