// Stand-in for the host's ConsentOptions: the stored data-sharing consents.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();
  private static final String EAP_FEEDBACK_CONSENT_ID = "eap";

  private final List<Consent> consents = new CopyOnWriteArrayList<>();

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> EAP_FEEDBACK_CONSENT_ID.equals(consent.getId());
  }

  public Pair<List<Consent>, Boolean> getConsents(Predicate<? super Consent> filter) {
    List<Consent> result = new ArrayList<>();
    for (Consent consent : consents) {
      if (filter.test(consent)) {
        result.add(consent);
      }
    }
    return new Pair<>(result, Boolean.FALSE);
  }

  public void setConsents(List<Consent> consents) {
    this.consents.clear();
    this.consents.addAll(consents);
  }
}
