package com.intellij.ide.remote.client;

// The kind of a consent request; its instances are reached through hidden references.
public class RequestKind {
}
