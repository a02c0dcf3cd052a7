package com.intellij.common.model;

// A task of a product model.
public interface Task {
}
