package com.intellij.ide.remote.consent;

// The state a RemoteStub's delegate reports; its constants are reached through hidden references.
public enum ConsentState {
}
