package com.intellij.ide.consent;

// The backend a link panel probes its connection through.
public interface RemoteProxy {
}
