package com.intellij.ide.remoteproxy;

// The state of a card shown by a model.
public interface CardState {
}
