package com.intellij.ide.license;

import java.io.IOException;

/**
 * Thrown when the JSON read does not have the expected shape.
 */
final class ParseFailure extends IOException {
  ParseFailure(String message) {
    super(message);
  }
}
