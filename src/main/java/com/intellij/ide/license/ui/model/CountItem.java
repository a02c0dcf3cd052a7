/*
 * Extends Item without adding members, so it only narrows the type.
 */
package com.intellij.ide.license.ui.model;

public interface CountItem extends Item {
}
