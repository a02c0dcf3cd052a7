package com.intellij.ide.license;

/**
 * Gives the build and client information of a licensing session; its members are reached by numeric id.
 */
public interface BuildInfoSource {
}
