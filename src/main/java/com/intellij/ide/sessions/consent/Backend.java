/*
 * An empty class with no fields or methods beyond its default constructor.
 */
package com.intellij.ide.sessions.consent;

public class Backend {
}
