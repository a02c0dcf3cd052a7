package com.intellij.ide.product.view;

import com.intellij.ide.client.model.RemoteModel;

// The view context a plug-in proxy is built on.
public interface ActionContext extends RemoteModel {
}
