package com.intellij.ide.consent;

/**
 * Gives the data a consent or licensing request needs; its members are reached by numeric id.
 */
public interface DataProvider {
}
