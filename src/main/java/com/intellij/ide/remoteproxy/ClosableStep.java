package com.intellij.ide.remoteproxy;

// A step that can be closed: one of the component kinds a RemoteStub resolves.
public interface ClosableStep extends ComponentHolder {
}
