package com.intellij.ide.remote.consent;

import com.intellij.ide.client.model.RemoteModel;

// The model context a session settings panel is built on.
public interface ActionContext extends RemoteModel {
}
