package com.intellij.ide.remoteproxy;

// Presents a panel: one of the component kinds a RemoteStub resolves.
public interface PanelPresenter extends ComponentHolder {
}
