package com.jetbrains.certification;

/**
 * A certificate path refused because one of its certificates is revoked.
 */
public class RevokedCertificateException extends ValidationException {
  public RevokedCertificateException(CertPathVerifier verifier, String message) {
    super(verifier, message);
  }
}
