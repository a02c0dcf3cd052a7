package com.intellij.ide.license;

/**
 * A licensing session; its members are reached by numeric id.
 */
public interface Session {
}
