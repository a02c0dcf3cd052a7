/*
 * An empty class with no fields or methods beyond its default constructor.
 */
package com.intellij.ide.sessionevents;

public class EventValue {
}
