package com.intellij.ide.remote.consent.proxy;

import com.intellij.ide.remoteproxy.ComponentHolder;

// A client-session component, one of the kinds a RemoteStub resolves.
public interface ClientSession extends ComponentHolder {
}
