/*
 * Public class with no members beyond the implicit default constructor.
 */
package com.intellij.ide.remote.proxy;

public class CardType {
}
