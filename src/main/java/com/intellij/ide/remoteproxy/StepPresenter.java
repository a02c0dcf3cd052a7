package com.intellij.ide.remoteproxy;

// Presents a step: one of the component kinds a RemoteStub resolves.
public interface StepPresenter extends ComponentHolder {
}
