package com.intellij.ide.product;

// A product session a plug-in proxy matches plug-ins against.
public interface Session {
}
