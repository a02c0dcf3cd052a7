package com.intellij.ide.remote.consent.proxy;

// The key of a value dispatched by a RemoteStub.
public class ActionContext<T> {
}
