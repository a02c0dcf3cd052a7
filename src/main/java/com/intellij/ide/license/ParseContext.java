package com.intellij.ide.license;

/**
 * Receives the fields, objects and arrays that {@link JsonReflectiveReader} streams; its callbacks are reached by
 * numeric id.
 */
abstract class ParseContext {
}
