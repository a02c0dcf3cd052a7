/*
 * Package-private class with no members beyond the implicit default constructor.
 */
package com.intellij.ide.license.ui;

class CardInfo {
}
