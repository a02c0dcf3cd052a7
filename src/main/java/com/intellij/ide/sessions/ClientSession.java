/*
 * An empty class with no fields or methods beyond its default constructor.
 */
package com.intellij.ide.sessions;

public class ClientSession {
}
