package com.intellij.ide.remote.sessionevents;

// The result a RemoteStub resolves for a component.
public class SessionResult {
}
