package com.intellij.ide.license;

/**
 * A licence record that can be kept; its members are reached by numeric id.
 */
interface ArchiveRecord {
}
