// Stand-in for the host's ConsentOptions: the stored data-sharing consents.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();
  private static final String EAP_FEEDBACK_CONSENT_ID = "eap";

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> EAP_FEEDBACK_CONSENT_ID.equals(consent.getId());
  }

  /** No consent is stored in the stand-in, so none passes the filter. */
  public Pair<List<Consent>, Boolean> getConsents(Predicate<? super Consent> filter) {
    return new Pair<>(new ArrayList<>(), Boolean.FALSE);
  }
}
