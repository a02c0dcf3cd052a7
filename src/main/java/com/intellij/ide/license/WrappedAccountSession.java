package com.intellij.ide.license;

import com.intellij.ide.consent.AccountSession;

/**
 * An account session read back from storage, wrapping the parsed one.
 */
final class WrappedAccountSession extends AccountSession {
  private final AccountSession session;

  WrappedAccountSession(AccountSession session, long key) {
    this.session = session;
  }
}
