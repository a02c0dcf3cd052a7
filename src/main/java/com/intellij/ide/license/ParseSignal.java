package com.intellij.ide.license;

/**
 * Thrown when a handler rejects a value, to stop reading.
 */
final class ParseSignal extends RuntimeException {
}
