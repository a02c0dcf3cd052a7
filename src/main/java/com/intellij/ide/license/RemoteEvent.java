package com.intellij.ide.license;

/**
 * Its members are reached by numeric id.
 */
public class RemoteEvent {
}
