package com.intellij.ide.license.model;

/**
 * Describes an action offered with a licensing notification; its members are reached by numeric id.
 */
public interface ActionSpec {
}
