package com.intellij.ide.license;

/**
 * Describes the type that a JSON reader builds; its members are reached by numeric id.
 */
public class TypeDescriptor {
}
