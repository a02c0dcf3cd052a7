package com.intellij.ide.remote.sessionevents;

// The handler a RemoteStub picks for its state.
public class SessionHandler {
}
