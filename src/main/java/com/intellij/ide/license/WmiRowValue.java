package com.intellij.ide.license;

/**
 * The properties read from a WMI query row; its constants are reached by numeric id.
 */
enum WmiRowValue {
}
