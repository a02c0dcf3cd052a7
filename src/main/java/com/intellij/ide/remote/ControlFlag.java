package com.intellij.ide.remote;

// A control flag kept by RemoteStub.
public class ControlFlag {
}
