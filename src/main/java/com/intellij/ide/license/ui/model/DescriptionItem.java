/*
 * Extends Item without adding members, so it serves only as a narrower type.
 */
package com.intellij.ide.license.ui.model;

public interface DescriptionItem extends Item {
}
