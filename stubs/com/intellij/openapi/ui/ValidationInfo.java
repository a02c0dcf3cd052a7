// Stand-in for the host's ValidationInfo: the message of a failed input check.
package com.intellij.openapi.ui;

public class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }
}
