package com.intellij.client.tasks;

// A widget task of a remote model.
public interface Task {
}
