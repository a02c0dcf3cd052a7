package com.intellij.ide.consent;

// Finds the backend a link panel works with.
public interface ServiceLocator {
}
