package com.intellij.ide.license;

/**
 * The status of an account login with the value it gave.
 */
public class LoginResult<T> {
  private final LoginStatus status;
  private final T value;

  LoginResult(short keyHigh, char keyMiddle, LoginStatus status, T value, int keyLow) {
    this.status = status;
    this.value = value;
  }
}
