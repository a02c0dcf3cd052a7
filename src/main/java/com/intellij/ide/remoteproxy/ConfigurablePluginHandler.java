package com.intellij.ide.remoteproxy;

// Handles a configurable plug-in: one of the component kinds a RemoteStub resolves.
public interface ConfigurablePluginHandler extends ComponentHolder {
}
