package com.intellij.ide.remote.plugins;

/** Describes a plug-in that runs on the backend. */
public class BackendPluginDescriptor {
}
