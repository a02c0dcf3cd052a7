package com.intellij.ide.remoteproxy;

// A step that waits: one of the component kinds a RemoteStub resolves.
public interface PendingStep extends ComponentHolder {
}
