package com.intellij.ide.remote.model;

import com.intellij.ide.client.model.RemoteModel;

// The model context a ReflectiveModel is built on.
public interface ActionContext extends RemoteModel {
}
