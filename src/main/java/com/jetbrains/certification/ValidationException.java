package com.jetbrains.certification;

/**
 * A certificate path that the verifier refused.
 */
public class ValidationException extends Exception {
  private final CertPathVerifier verifier;

  public ValidationException(CertPathVerifier verifier, String message) {
    super(message);
    this.verifier = verifier;
  }
}
