package com.intellij.ide.license;

/**
 * A query run against a licence {@link Handle}.
 */
final class SignedQuery {
}
