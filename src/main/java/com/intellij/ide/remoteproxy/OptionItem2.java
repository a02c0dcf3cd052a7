/*
 * An empty marker interface with no members to implement.
 */
package com.intellij.ide.remoteproxy;

public interface OptionItem2 {
}
