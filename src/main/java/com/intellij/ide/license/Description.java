package com.intellij.ide.license;

/**
 * The description of a licensing session; its members are reached by numeric id.
 */
public class Description {
}
