package com.intellij.ide.remoteproxy;

import java.util.concurrent.CompletionStage;

public interface PendingStep extends SettingsState {
  CompletionStage proceed();
}
