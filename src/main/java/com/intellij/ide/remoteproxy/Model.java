package com.intellij.ide.remoteproxy;

// A model component: one of the component kinds a RemoteStub resolves.
public interface Model extends ComponentHolder {
}
