package com.intellij.ide.remoteproxy;

// The model of a step: one of the component kinds a RemoteStub resolves.
public interface StepModel extends ComponentHolder {
}
