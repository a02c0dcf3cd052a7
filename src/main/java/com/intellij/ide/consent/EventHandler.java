package com.intellij.ide.consent;

/**
 * Receives the events of a consent or licensing session; its members are reached by numeric id.
 */
public interface EventHandler {
}
