package com.intellij.ide.session.config;

// The connection settings a link panel probes.
public interface ConnectionConfig {
}
