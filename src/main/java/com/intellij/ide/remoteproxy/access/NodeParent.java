package com.intellij.ide.remoteproxy.access;

// The parent a BaseNode is attached to.
public interface NodeParent {
}
