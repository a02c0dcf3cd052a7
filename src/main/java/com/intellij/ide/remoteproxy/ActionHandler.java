package com.intellij.ide.remoteproxy;

// A node that handles actions.
public interface ActionHandler {
}
