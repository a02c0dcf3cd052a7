package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.client.RequestKind;
import com.intellij.ide.remote.client.SessionClient;

// The consent form of a session client's request.
class SessionConsentForm extends ConsentForm {
  private final SessionClient client;
  private final RequestKind kind;

  SessionConsentForm(SessionClient client, RequestKind kind) {
    this.client = client;
    this.kind = kind;
  }
}
