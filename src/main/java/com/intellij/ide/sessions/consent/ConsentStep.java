/*
 * A single-method interface: perform takes a Backend and a long key.
 */
package com.intellij.ide.sessions.consent;

public interface ConsentStep {
  void perform(Backend backend, long key);
}
