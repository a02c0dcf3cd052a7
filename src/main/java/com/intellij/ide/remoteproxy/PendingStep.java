package com.intellij.ide.remoteproxy;

import java.util.concurrent.CompletionStage;

// A step that waits: one of the component kinds a RemoteStub resolves.
public interface PendingStep extends SettingsState {
  CompletionStage proceed();
}
