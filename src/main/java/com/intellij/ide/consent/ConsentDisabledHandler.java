package com.intellij.ide.consent;

import com.intellij.ide.sessions.consent.Backend;
import com.intellij.ide.sessions.consent.ConsentStep;

public class ConsentDisabledHandler implements ConsentStep {
  @Override
  public void perform(Backend backend, long key) {
  }
}
