/*
 * Extends Item and adds no members, so any Item implementer can also implement it.
 */
package com.intellij.ide.license.ui.model;

public interface TitleItem extends Item {
}
