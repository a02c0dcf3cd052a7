package com.intellij.l.y.l;

/**
 * Failure thrown inside the obfuscated control flow of the certificate checks.
 */
public class H extends RuntimeException {
}
