package com.intellij.ide.session.consent;

import com.intellij.ide.client.model.RemoteModel;

// The model context a link panel is built on.
public interface ActionContext extends RemoteModel {
}
