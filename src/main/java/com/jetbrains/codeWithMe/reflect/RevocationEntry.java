package com.jetbrains.codeWithMe.reflect;

/**
 * The revocation state found for a certificate; its members are reached by numeric id.
 */
public class RevocationEntry {
}
