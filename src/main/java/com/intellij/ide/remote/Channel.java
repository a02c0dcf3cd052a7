package com.intellij.ide.remote;

// A channel a widget task is taken from.
public interface Channel {
}
