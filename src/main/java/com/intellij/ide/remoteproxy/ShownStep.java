package com.intellij.ide.remoteproxy;

// A step that is shown: one of the component kinds a RemoteStub resolves.
public interface ShownStep extends ComponentHolder {
}
