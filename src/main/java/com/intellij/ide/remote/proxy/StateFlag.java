package com.intellij.ide.remote.proxy;

// A flag of the consent state.
public class StateFlag {
}
