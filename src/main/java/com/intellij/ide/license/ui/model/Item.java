/*
 * Empty base interface that CountItem, DescriptionItem and TitleItem extend.
 */
package com.intellij.ide.license.ui.model;

public interface Item {
}
