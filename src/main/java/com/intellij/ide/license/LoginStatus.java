package com.intellij.ide.license;

/**
 * The outcome of an account login; its members are reached by numeric id.
 */
public class LoginStatus {
  static LoginStatus defaultStatus() {
    return new LoginStatus();
  }
}
